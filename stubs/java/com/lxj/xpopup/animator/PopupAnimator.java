// Stand-in for XPopup (com.lxj.xpopup), which the registry does not serve: only what this app calls.
package com.lxj.xpopup.animator;

import android.view.View;

/** Animates a popup's content as it shows and as it is dismissed. */
public abstract class PopupAnimator {
    public View targetView;
    public int animationDuration = 300;

    public PopupAnimator(View target) {
        targetView = target;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
