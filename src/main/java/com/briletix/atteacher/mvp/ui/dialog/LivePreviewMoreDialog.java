/*
 * Bottom sheet with edit, delete and cancel rows. Edit reports type 1 and delete reports type 2 to
 * the listener set through initListener, and only cancel dismisses the sheet. ButterKnife.bind in
 * onCreate connects the three rows to onClick.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class LivePreviewMoreDialog extends BottomPopupView {

    private OnTypeListener listener;

    public void initListener(OnTypeListener listener) {
        this.listener = listener;
    }

    public interface OnTypeListener {
        void typeListener(int type);
    }

    @OnClick({R.id.tvEdit, R.id.tvDel, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                return;
            case R.id.tvEdit:
                dealMenu(1);
                return;
            case R.id.tvDel:
                dealMenu(2);
                return;
        }
    }

    /**
     * Unlike cancel, edit and delete leave the sheet open, so the listener has to dismiss it if
     * that is wanted. With no listener set, these taps do nothing.
     */
    private void dealMenu(int type) {
        if (listener != null) {
            listener.typeListener(type);
        }

    }

    public LivePreviewMoreDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_preview_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

    }

}
