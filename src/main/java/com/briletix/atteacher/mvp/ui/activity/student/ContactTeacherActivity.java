/*
 * Shows a student's waiting screen after a question is asked: a five-minute countdown runs while
 * teachers are contacted, and events decide what happens next. initData reads the question,
 * teacher, grade and subject ids from the launching intent, starts the timer and sets whether the
 * teacher-picking row is shown. EventBus events on the main thread drive the flow: a grab for this
 * question opens its detail screen, a reject offers to search again or cancel, and a pick appoints
 * the chosen teacher. Cancelling from the button, the back key or a refused wait prompt goes
 * through the presenter's quesCancel with the stored question id.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.king.view.circleprogressview.CircleProgressView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.dialog.ConfirmDialog;
import com.briletix.atteacher.di.component.DaggerContactTeacherComponent;
import com.briletix.atteacher.mvp.contract.ContactTeacherContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAppointTea;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCancelTea;
import com.briletix.atteacher.mvp.model.event.EventContactTeacher;
import com.briletix.atteacher.mvp.presenter.ContactTeacherPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherListActivity;
import com.briletix.atteacher.mvp.ui.dialog.AlertDialog;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联系老师
 */

public class ContactTeacherActivity extends XswBaseActivity<ContactTeacherPresenter> implements ContactTeacherContract.View {

    @BindView(R.id.time_cpv)
    CircleProgressView timeCpv;
    @BindView(R.id.ll_select_teacher)
    LinearLayout ll_select_teacher;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btn_cancel_find)
    Button btn_cancel_find;

    private CountDownTimer mCountDownTimerUtils; //计时组件
    private int questionId;//提问的主键ID
    /**
     * 300000 ms, used both as the countdown length and as the progress ring's maximum, so the ring
     * runs from full down to zero.
     */
    private int timeLength = 5 * 60 * 1000; // millisInFuture 5分钟
    /**
     * A value above zero means a fixed teacher is attached to the question; zero, the default when
     * the intent lacks it, lets the student pick one.
     */
    private int teaId;//老师id
    private int gradeId;//年级id
    private int subjectId;//科目id

    /**
     * Both bound views arrive here after the base class's own handling; any other id falls through
     * the switch with nothing done.
     */
    @OnClick({R.id.ll_select_teacher, R.id.btn_cancel_find})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_select_teacher:
                findTeacher();
                break;
            case R.id.btn_cancel_find:
                dealCancel();
                break;
        }
    }

    /**
     * 找老师
     */
    private void findTeacher() {
        // A fixed teacher blocks choosing another. Otherwise the teacher list opens with from=2
        // and the question's subject and grade, which stay -1 when the launching intent omitted
        // them.
        if (teaId > 0) {
            ToastUtils.showShortText("您已选择了固定老师");
        } else {
            Intent intent = new Intent(this, TeacherListActivity.class);
            intent.putExtra("from", 2);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("gradeId", gradeId);
            ArmsUtils.startActivity(intent);
        }
    }

    /**
     * 处理取消
     */
    private void dealCancel() {
        // The cancel request is sent from onDismiss only if the dialog reports it was submitted,
        // so closing it any other way keeps the wait going. Touches outside cannot dismiss it.
        CommonDialog dialog = new CommonDialog(context, "退出提示", "确定取消@老师吗？");
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (dialog.isSubmit) {
                            mPresenter.quesCancel(questionId);
                        }
                    }
                })
                .asCustom(dialog).show();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerContactTeacherComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contact_teacher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("联系老师");
        changeStatusBarColorToWhite();
        Intent intent = getIntent();
        // Missing extras default to 0 for the question and teacher ids and to -1 for grade and
        // subject.
        questionId = intent.getIntExtra("questionId", 0);
        teaId = intent.getIntExtra("teaId", 0);
        gradeId = intent.getIntExtra("gradeId", -1);
        subjectId = intent.getIntExtra("subjectId", -1);
        startTimer();
        changeFindTeaState();
    }

    private void changeFindTeaState() {
        if (teaId > 0) {
            ll_select_teacher.setVisibility(View.GONE);
        } else {
            ll_select_teacher.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startTimer() {
        // Cancelling any running timer first lets this be called again, after a continued wait or
        // a reject, without two timers updating the views at once.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        timeCpv.setMax(timeLength);
        mCountDownTimerUtils = new CountDownTimer(timeLength, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 125000 ms left formats as 02:05 and sets the ring to 125000 out of
                // 300000. The int cast cannot overflow because the value never exceeds timeLength.
                SimpleDateFormat sd = new SimpleDateFormat("mm:ss");
                // 剩余时长按UTC格式化，避免时区偏移影响分钟数
                sd.setTimeZone(TimeZone.getTimeZone("UTC"));
                timeCpv.setProgress((int) millisUntilFinished);
                tv_time.setText(sd.format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // The last tick need not report zero, so the ring is cleared explicitly before
                // asking whether to keep waiting.
                timeCpv.setProgress(0);
                showGoOnWaitDialog();
            }
        };
        mCountDownTimerUtils.start();
    }

    /**
     * 继续等待
     */
    private void goOnWait() {
        CommonDialog dialog = new CommonDialog(context, "计时结束", "是否继续等待", "否", "是");
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (dialog.isSubmit) {
                            startTimer();
                        } else {
                            mPresenter.quesCancel(questionId);
                        }
                    }
                })
                .asCustom(dialog).show();
    }

    /**
     * 显示继续等待提示框
     */
    private void showGoOnWaitDialog() {
        FragmentManager fm = getSupportFragmentManager();
        // The prompt is shown as a fragment; without a fragment manager the timeout passes with no
        // prompt and no cancel.
        if (fm == null) {
            return;
        }
        // Confirming restarts the full five-minute countdown; refusing cancels the question
        // through the presenter.
        ConfirmDialog dialog = ConfirmDialog.create("您是否继续等待老师应答？", "拒绝", "等待", confirm -> {
            if (confirm) {
                startTimer();
            } else {
                mPresenter.quesCancel(questionId);
            }
        });

        // commitAllowingStateLoss lets the dialog be added even if the timer finishes after the
        // activity's state was saved, where a plain commit would throw.
        fm.beginTransaction().add(dialog, null).commitAllowingStateLoss();
    }

    @Override
    public void cbAppointTea() {
        // Refreshes the picking row from teaId, which the pick event set before appointTea was
        // requested, so a positive teacher id hides the row.
        changeFindTeaState();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    @Override
    public void showMessage(String message) {
        // A null message is rejected before it reaches the short toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the activity directly; it only opens
        // the cancel confirmation.
        dealCancel();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, so no later tick or finish callback touches views or adds a dialog
        // after destruction.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    //接受事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventContactTeacher event) {
        // A grab event is handled only when its id matches this question, like the reject
        // event below.
        if (event.isGrabEvent() && questionId == event.getId()) { //被抢单
            // Acts only while the progress view is set. The timer is stopped so the timeout prompt
            // cannot appear over the accepted-order alert.
            if (timeCpv != null) {
                if (mCountDownTimerUtils != null) {
                    mCountDownTimerUtils.cancel();
                }
                new XPopup.Builder(context)
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                // However the alert closes, the question detail screen opens with
                                // from=3 and this screen finishes, so the countdown cannot be
                                // returned to.
                                Intent stuIntent = new Intent(ContactTeacherActivity.this, StuQuestionDetailActivity.class);
                                stuIntent.putExtra("questionId", questionId);
                                stuIntent.putExtra("from", 3);
                                ArmsUtils.startActivity(stuIntent);
                                finish();
                            }
                        })
                        .asCustom(new AlertDialog(context, "老师已接单", "查看详情"))
                        .show();
            }
        } else if (event.isRejectEvent() && questionId == event.getId()) {//老师拒绝
            if (timeCpv != null) {
                // Copied into a final local for the dialog callback; it equals questionId because
                // of the match above.
                final int rejectQuesId = event.getId();
                if (mCountDownTimerUtils != null) {
                    mCountDownTimerUtils.cancel();
                }
                CommonDialog dialog = new CommonDialog(context, "拒单提醒", "老师暂时不方便接单！", "取消等待", "继续寻找");
                new XPopup.Builder(context)
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                // Searching again clears the rejecting teacher, shows the picking
                                // row again, asks the presenter to look for another teacher and
                                // restarts the full countdown. Declining cancels the question.
                                if (dialog.isSubmit) {
                                    teaId = 0;
                                    changeFindTeaState();
                                    ReqCancelTea req = new ReqCancelTea(rejectQuesId);
                                    mPresenter.goFindTea(req);
                                    startTimer();
                                } else {
                                    mPresenter.quesCancel(rejectQuesId);
                                }
                            }
                        })
                        .asCustom(dialog).show();
            }
        } else if (event.isPickEvent()) {//选中老师
            // Pick events are not matched against questionId; the event id is taken as the chosen
            // teacher's id and appointed to this question.
            teaId = event.getId();
            ReqAppointTea req = new ReqAppointTea(questionId, teaId);
            mPresenter.appointTea(req);
        }
    }
}
