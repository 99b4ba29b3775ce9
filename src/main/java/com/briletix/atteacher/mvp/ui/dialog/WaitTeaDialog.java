/*
 * A centred popup that counts down five minutes on a circular bar and an mm:ss label. onCreate
 * binds the views and starts the timer. When the timer runs out, a confirm dialog is added to the
 * host activity, and choosing to wait restarts the same countdown in this popup. Dismissing the
 * popup, including through the cancel button, stops any running timer.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.view.circleprogressview.CircleProgressView;
import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.atteacher.app.widget.dialog.ConfirmDialog;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;

public class WaitTeaDialog extends CenterPopupView {

    @BindView(R.id.time_cpv)
    CircleProgressView timeCpv;

    @BindView(R.id.tv_time)
    TextView tv_time;

    private CountDownTimer mCountDownTimerUtils;
    /**
     * Five minutes in milliseconds (300000), used both as the bar maximum and as the countdown
     * length, so the bar falls from full to empty.
     */
    private int timeLength = 5 * 60 * 1000;

    public WaitTeaDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.tvCancel})
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            dismiss();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_wait_tea;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        startTimer();
    }

    public void startTimer() {
        // Cancelling any earlier timer keeps a restart from running two countdowns that both write
        // to the views and both open the follow-up dialog.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }

        timeCpv.setMax(timeLength);
        mCountDownTimerUtils = new CountDownTimer(timeLength, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat sd = new SimpleDateFormat("mm:ss");
                // The bar gets the time left against a maximum of 300000, so a tick at 150000
                // draws it half full.
                timeCpv.setProgress((int) millisUntilFinished);
                tv_time.setText(sd.format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timeCpv.setProgress(0);
                showGoOnWaitDialog();
            }
        }.start();
    }

    private void showGoOnWaitDialog() {
        // Requires the popup's context to be a FragmentActivity; the cast throws otherwise.
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        if (fm != null) {
            fm.beginTransaction().add(
                    ConfirmDialog.create(
                    "您是否继续等待老师应答？",
                            "拒绝", "等待", confirm -> {
                        // Only the wait choice restarts the countdown; refusing leaves this popup
                        // open with the bar at zero.
                        if(confirm){
                            startTimer();
                        }
                    }),null
            ).commitAllowingStateLoss();
        }
    }
}
