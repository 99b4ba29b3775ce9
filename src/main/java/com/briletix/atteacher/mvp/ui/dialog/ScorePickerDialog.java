/*
 * Bottom popup offering three fixed scores. Tapping a score passes its label to the
 * PickSocreListener and closes the popup, while cancel only closes it. onCreate binds the views
 * and sets the header. submit is the shared path that both reports the choice and dismisses.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class ScorePickerDialog extends BottomPopupView {
    @BindView(R.id.tv_head)
    TextView tvHead;

    public String gender;
    private PickSocreListener listener;

    /**
     * Optional. Without it, a score tap still dismisses the popup but reports nothing.
     */
    public void initListenner(PickSocreListener listener) {
        this.listener = listener;
    }

    public ScorePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_score;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tv4, R.id.tv6, R.id.tv8, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv4:
                // The listener receives the display label with its unit suffix, e.g. "4分" rather
                // than the bare number 4.
                submit("4分");
                break;
            case R.id.tv6:
                submit("6分");
                break;
            case R.id.tv8:
                submit("8分");
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * The listener runs before dismiss, so it sees the choice while the popup is still showing.
     */
    private void submit(String gender) {
        if (listener != null) {
            listener.pickSocreListener(gender);
        }
        dismiss();
    }

    private void initView() {
        // Set in code, overriding whatever header text the layout holds.
        tvHead.setText("评分");
    }

    public interface PickSocreListener {
        void pickSocreListener(String gender);
    }
}
