/*
 * Bottom popup with a delete action and a plain close action. Only the delete action notifies the
 * OnMoreListener, and both actions then dismiss. The clicks are attached when onCreate binds the
 * layout.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class ScriptMoreDialog extends BottomPopupView {
    private OnMoreListener listener;

    /**
     * A later call replaces the earlier listener. Only one is kept.
     */
    public void addMoreListener(OnMoreListener listener) {
        this.listener = listener;
    }

    public ScriptMoreDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick({R.id.tvDel, R.id.tvDelScript})
    public void onClick(View view) {
        switch (view.getId()) {
            // This id only closes the popup and triggers no callback.
            case R.id.tvDel:
                dismiss();
                break;
            case R.id.tvDelScript:
                if (listener != null) {
                    // Notifies first and then dismisses, so the callback runs while the popup is
                    // still attached.
                    listener.onDel();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_script_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    public interface OnMoreListener {
        void onDel();
    }
}
