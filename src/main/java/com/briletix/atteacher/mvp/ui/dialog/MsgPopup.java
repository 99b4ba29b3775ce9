/*
 * A popup with no logic of its own: it inflates popup_msg and leaves placement to
 * PositionPopupView.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.PositionPopupView;
import com.briletix.faqs.student.R;

public class MsgPopup extends PositionPopupView {
    public MsgPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_msg;
    }

}
