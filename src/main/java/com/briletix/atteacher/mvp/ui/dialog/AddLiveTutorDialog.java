/*
 * Centered popup with an id field. Cancel closes it. Submit checks the trimmed text and, when it
 * is a number of at most nine digits, hands it as an int to the listener set by initAddListener.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.faqs.student.R;

/**
 * Asks for the user id (UID) of the assistant to add; the listener gets it on submit. The dialog
 * stays open, so the caller closes it once the add succeeds.
 */
public class AddLiveTutorDialog extends CenterPopupView {
    public interface OnAddTutorListener {
        void addTutor(int tutor);
    }

    /**
     * Without a listener, a valid submit does nothing.
     */
    private OnAddTutorListener listener;
    @BindView(R.id.etTutor)
    EditText etTutor;

    public AddLiveTutorDialog(Context context) {
        super(context);
    }

    public void initAddListener(OnAddTutorListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tvCancel, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSubmit:
                // Trimming lets " 42 " through as "42".
                String tutor = etTutor.getText().toString().trim();
                if (TextUtils.isEmpty(tutor)) {
                    ToastUtils.showShortText("请输入助教ID");
                    return;
                }
                // Nine digits at most keeps parseInt in range: 999999999 fits below the int
                // maximum of 2147483647, while a ten-digit value could overflow. Text such as "4a"
                // is rejected by the digit check.
                if (!TextUtils.isDigitsOnly(tutor) || tutor.length() > 9) {
                    ToastUtils.showShortText("助教ID格式不正确");
                    return;
                }
                if (listener != null) {
                    listener.addTutor(Integer.parseInt(tutor));
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_live_tutor;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding after super.onCreate fills etTutor; without it, submit would read a null field.
        ButterKnife.bind(this);
    }
}
