// Stand-in for XPopup (com.lxj.xpopup), which the registry does not serve: only what this app calls.
package com.lxj.xpopup.interfaces;

/** Told about a popup's life: created once, then before/after each show and dismiss, and the back key. */
public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    void beforeDismiss();

    /** true when the back key was handled here and the popup must stay. */
    boolean onBackPressed();
}
