/*
 * Centered confirmation popup whose single button dismisses it. The button's click is attached
 * when onCreate binds the inflated layout.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

public class SubscribeSuccessDialog extends CenterPopupView {
    public SubscribeSuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_subscribe_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must follow super.onCreate, so the button is present in the built content when it is
        // looked up.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSubmit)
    public void onClick(View view) {
        switch (view.getId()) {
            // Only this id is handled. Any other view id leaves the popup open.
            case R.id.btnSubmit:
                dismiss();
                break;
        }
    }
}
