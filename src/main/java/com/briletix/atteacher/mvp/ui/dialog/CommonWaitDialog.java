/*
 * Centered waiting popup that shows an optional message and closes when its button is pressed. The
 * message given to the constructor is kept until onCreate. There, binding makes tvTips available
 * and setView applies the message.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

/**
 * 通用等待弹窗
 */
public class CommonWaitDialog extends CenterPopupView {
    @BindView(R.id.tvTips)
    TextView tvTips;
    Context mContext;
    /**
     * Kept until onCreate because tvTips is not bound yet when the constructor runs.
     */
    String tips = null;

    public CommonWaitDialog(Context context, String tips) {
        super(context);
        this.mContext = context;
        this.tips = tips;
    }

    @OnClick({R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_wait;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        setView();
    }

    private void setView() {
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(tips)) {
            tvTips.setText(tips);
        }
    }
}
