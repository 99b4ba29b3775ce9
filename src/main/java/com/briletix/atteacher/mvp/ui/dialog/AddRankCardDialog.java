package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 添加银行卡: the centered popup WithdrawActivity opens; nothing is read from it.
 */
public class AddRankCardDialog extends CenterPopupView {

    public AddRankCardDialog(Context context) {
        super(context);
    }
}
