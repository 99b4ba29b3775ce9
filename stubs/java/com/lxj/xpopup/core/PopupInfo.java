// Stand-in for XPopup (com.lxj.xpopup), which the registry does not serve: only what this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options an XPopup.Builder collects for the popup it builds. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public boolean enableDrag = true;
    public boolean moveUpToKeyboard = true;
    public boolean hasNavigationBar = true;
    public boolean autoOpenSoftInput = false;
    public View atView;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
