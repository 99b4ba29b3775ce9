// Stand-in for XPopup (com.lxj.xpopup), which the registry does not serve: only what this app calls.
package com.lxj.xpopup.interfaces;

/** An XPopupCallback that does nothing until a method is overridden. */
public class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated() {
    }

    @Override
    public void beforeShow() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void beforeDismiss() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
