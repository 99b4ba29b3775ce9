// Stand-in for XPopup (com.lxj.xpopup), which the registry does not serve: only what this app calls.
package com.lxj.xpopup.enums;

/** The show/dismiss animation a builder can pick for its popup. */
public enum PopupAnimation {
    TranslateAlphaFromBottom
}
