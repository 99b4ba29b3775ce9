/*
 * Centered popup that offers two ways to cancel and a close icon. Clicks on the two cancel options
 * go to a caller-supplied OnCancelListener, while the close icon always dismisses the popup.
 * ButterKnife binds onClick in onCreate, after the layout from getImplLayoutId has been inflated.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

public class CancelAskDialog extends CenterPopupView {
    public interface OnCancelListener {
        void onDirectCancel();

        void onProtocolCancel();
    }

    /**
     * Set through initListener and may stay null.
     */
    private OnCancelListener listener;

    public void initListener(OnCancelListener listener) {
        this.listener = listener;
    }


    public CancelAskDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.tvProCancel, R.id.tvDirCancel, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvProCancel:
                // When a listener is attached, these two options do not dismiss the popup, so
                // closing it is left to the listener. Without a listener, the option simply closes
                // the popup.
                if (listener != null) {
                    listener.onProtocolCancel();
                } else {
                    dismiss();
                }
                break;
            case R.id.tvDirCancel:
                if (listener != null) {
                    listener.onDirectCancel();
                } else {
                    dismiss();
                }
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_cancel_ask;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding here connects the @OnClick ids in the inflated layout to onClick.
        ButterKnife.bind(this);
    }
}
