// Stand-in for XPopup (com.lxj.xpopup), which the registry does not serve: only what this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup shown against the builder's atView: below it when there is more room below, else above
 * it. The layer, and so its shadow, covers only that side; the atView stays uncovered.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected void beforeLayoutOnShow() {
        View atView = popupInfo.atView;
        if (atView == null) return;
        View parent = (View) getParent();
        int[] at = new int[2];
        int[] root = new int[2];
        atView.getLocationInWindow(at);
        parent.getLocationInWindow(root);
        int top = at[1] - root[1];
        int bottom = top + atView.getHeight();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        FrameLayout.LayoutParams contentLp = (FrameLayout.LayoutParams) popupContentView.getLayoutParams();
        if (parent.getHeight() - bottom >= top) {
            lp.topMargin = bottom;
            contentLp.gravity = Gravity.TOP;
        } else {
            lp.height = top;
            lp.gravity = Gravity.TOP;
            contentLp.gravity = Gravity.BOTTOM;
        }
        setLayoutParams(lp);
        popupContentView.setLayoutParams(contentLp);
    }
}
