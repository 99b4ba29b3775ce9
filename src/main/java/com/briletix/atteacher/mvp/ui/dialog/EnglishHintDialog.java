/*
 * Centered popup that only shows the dialog_english_hint layout and adds no behavior of its own.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

public class EnglishHintDialog extends CenterPopupView {

    public EnglishHintDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_english_hint;
    }
}
