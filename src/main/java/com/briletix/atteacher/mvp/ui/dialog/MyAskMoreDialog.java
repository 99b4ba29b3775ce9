/*
 * A centred popup at most 345 dp wide. Its add and delete buttons both only close it, and nothing
 * is reported to the caller.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

public class MyAskMoreDialog extends CenterPopupView {
    public MyAskMoreDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_my_ask_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @Override
    protected int getMaxWidth() {
        // Converts 345 dp to pixels for the device, for example 690 px at a density of 2.0.
        return ArmsUtils.dip2px(getContext(),345);
    }

    @OnClick({R.id.tvAdd, R.id.tvDel})
    public void onViewClicked(View view) {
        // Both branches only call dismiss, so the two buttons behave the same.
        switch (view.getId()) {
            case R.id.tvAdd:
                dismiss();
                break;
            case R.id.tvDel:
                dismiss();
                break;
        }
    }

}
