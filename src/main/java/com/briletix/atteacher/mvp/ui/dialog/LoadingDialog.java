/*
 * Shows a centered popup whose only content is a text view, set once on creation to the message
 * given to the constructor.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.briletix.faqs.student.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered progress with a message, shown while a request runs.
 */
public class LoadingDialog extends CenterPopupView {
    /**
     * Read only in onCreate, so the shown text cannot change after creation.
     */
    private final String message;

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_dialog_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_loading_tips)).setText(message);
    }
}
