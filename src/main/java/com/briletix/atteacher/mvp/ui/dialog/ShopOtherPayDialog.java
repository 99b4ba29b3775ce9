/*
 * Centered popup with a UID input and a name label filled by binding in onCreate. Its cancel and
 * submit buttons both close it without using the entered text.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

public class ShopOtherPayDialog extends CenterPopupView {
    /**
     * Stores the constructor's context in a separate field from the one the popup base class
     * holds.
     */
    private Context context;
    @BindView(R.id.etUID)
    EditText etUID;
    @BindView(R.id.tvName)
    TextView tvName;

    public ShopOtherPayDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @OnClick({R.id.tvCancel, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same dismiss call, so submitting has the same effect as
            // cancelling.
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSubmit:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_other_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run after super.onCreate, because the required views are looked up in the inflated
        // layout and the lookup throws if they are absent.
        ButterKnife.bind(this);
    }
}
