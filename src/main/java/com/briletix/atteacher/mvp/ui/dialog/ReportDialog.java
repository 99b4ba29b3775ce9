/*
 * Centered popup for filing a report. It shows an optional avatar and name for the reported party,
 * collects a free-text reason, and hands the trimmed text to an OnSubmitListener. The constructor
 * stores the avatar URL and the name. onCreate then binds the views and fills them, so both values
 * must be given at construction. Cancel dismisses the popup, while confirm checks that the reason
 * is not empty before calling back.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.faqs.student.R;

public class ReportDialog extends CenterPopupView {
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rivHead)
    RoundedImageView rivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTemp)
    TextView tvTemp;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;

    private OnSubmitListener listener;

    /**
     * Optional. Without a listener, confirming a valid reason has no visible effect.
     */
    public void initListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    private String headUrl = null;
    private String name = null;

    public ReportDialog(@NonNull Context context, String headUrl, String name) {
        super(context);
        this.headUrl = headUrl;
        this.name = name;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_report;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A null or empty URL skips loading, leaving the image the layout defines.
        if (!TextUtils.isEmpty(headUrl)) {
            MyUtils.loadImg(getContext(), headUrl, R.drawable.record_tx, rivHead);
        }
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvTemp.setVisibility(View.GONE);
            llInfo.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure:
                // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and
                // triggers the prompt toast instead of the callback.
                String courseContet = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(courseContet)) {
                    ToastUtils.showShortText("请输入举报原因");
                } else {
                    if (listener != null) {
                        // This branch does not dismiss the popup, so it stays visible after the
                        // listener runs.
                        listener.onSubmit(courseContet);
                    }
                }
                break;
        }
    }

    public interface OnSubmitListener {
        void onSubmit(String content);
    }
}
