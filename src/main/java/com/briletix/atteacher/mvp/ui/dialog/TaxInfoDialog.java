/*
 * Centered popup showing the company name and tax identification code given to its constructor,
 * each behind a fixed label, with a close icon that dismisses it. Its width is capped at a fixed
 * density-independent size.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

public class TaxInfoDialog extends CenterPopupView {
    String name;
    String code;

    @Override
    protected int getMaxWidth() {
        // Converts 345dp to pixels for the popup's maximum width, e.g. about 1035 px on a screen
        // with density 3.0.
        return ArmsUtils.dip2px(getContext(), 345);
    }

    public TaxInfoDialog(@NonNull Context context, String name, String code) {
        super(context);
        this.name = name;
        this.code = code;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tax_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Set after binding because the text views are null until then. Java string concatenation
        // turns a null name or code into the text "null" after the label.
        tvName.setText("企业名称：" + name);
        tvCode.setText("纳税识别号：" + code);

    }

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    @OnClick({R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }
}
