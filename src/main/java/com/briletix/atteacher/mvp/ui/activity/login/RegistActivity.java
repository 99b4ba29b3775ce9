/*
 * Tapping for a code validates the number and asks SmsPresenter to send an SMS. That presenter
 * answers through setCaptchaId, which is stored for later requests, and startTimer, which locks
 * the button for 60 seconds. Confirm first asks RegistPresenter whether the number is registered.
 * cbGetAppUser then either logs in by SMS or, for a new number or the forgotten-password flow,
 * validates the code; nextFlow then opens CodeSetActivity with the flow, code and captchaId.
 * flowCode comes from the launching intent.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briletix.atteacher.app.utils.CommonUtils;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerRegistComponent;
import com.briletix.atteacher.mvp.contract.RegistContract;
import com.briletix.atteacher.mvp.contract.SmsContract;
import com.briletix.atteacher.mvp.presenter.RegistPresenter;
import com.briletix.atteacher.mvp.presenter.SmsPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

/**
 * 手机号+验证码登录或注册，微信登录：已注册的手机号用验证码登录，未注册的验证后去设置密码（注册）。
 * 找回密码（flowCode 3）：验证后去设置新密码。
 */
public class RegistActivity extends XswBaseActivity<RegistPresenter> implements RegistContract.View, SmsContract.View {

    /**
     * This is a second presenter beside mPresenter, and onDestroy releases it explicitly.
     */
    @Inject
    SmsPresenter mSmsPresenter;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code_input)
    EditText et_code_input;
    @BindView(R.id.ll_code_input)
    LinearLayout ll_code_input;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    private String captchaId;
    private int flowCode;
    private CountDownTimer timer;

    @OnClick({R.id.tv_get_code, R.id.bt_login_affirm, R.id.tv_pwd_login, R.id.iv_wechat})
    public void allClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (checkMobile()) {
                    // The number is checked again on every tap, so edits made after an earlier
                    // send are caught.
                    mSmsPresenter.sendSms(mobile());
                }
                break;
            case R.id.bt_login_affirm:
                if (!checkMobile()) {
                    break;
                }
                if (TextUtils.isEmpty(et_code_input.getText().toString().trim())) {
                    CommonUtils.showErrMessage(ll_code_input, "请输入验证码");
                } else {
                    // 先查手机号是否已注册，结果在 cbGetAppUser
                    mPresenter.getAppUser(mobile(), true);
                }
                break;
            case R.id.tv_pwd_login:
                ArmsUtils.startActivity(LoginActivity.class);
                break;
            case R.id.iv_wechat:
                mPresenter.wxLogin();
                break;
        }
    }

    private String mobile() {
        return et_phone.getText().toString().trim();
    }

    private boolean checkMobile() {
        // Only the length is checked, so a 10-digit number fails and any 11 characters pass.
        if (mobile().length() != 11) {
            CommonUtils.showErrMessage(et_phone, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRegistComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .smsView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_regist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the extra the screen runs the login/register flow.
        flowCode = getIntent().getIntExtra("flowCode", Constants.FLOW_CODE_REGIST);
        initWhiteHeadTitle(flowCode == Constants.FLOW_CODE_FORGET ? "找回密码" : "登录/注册");
    }

    @Override
    public void cbGetAppUser(boolean hasUser, boolean isSuc) {
        String code = et_code_input.getText().toString().trim();
        if (hasUser && flowCode != Constants.FLOW_CODE_FORGET) {
            // captchaId is null until setCaptchaId has been called on this screen.
            mSmsPresenter.smsLogin(mobile(), code, captchaId);
        } else {
            // 未注册或找回密码：验证码通过后去设置密码
            mSmsPresenter.smsValidate(code, captchaId);
        }
    }

    @Override
    public void startTimer() {
        tv_get_code.setEnabled(false);
        // The timer ticks once a second for 60 seconds. Integer division drops the fraction, so
        // 30500 ms left shows as "30s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // The button is re-enabled only when the countdown finishes, so codes can be
                // requested at most once per minute.
                tv_get_code.setEnabled(true);
                tv_get_code.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void nextFlow() {
        Intent intent = new Intent(this, CodeSetActivity.class);
        intent.putExtra("flowCode", flowCode);
        // The code is read again here, so the value sent on is whatever the field holds at this
        // moment.
        intent.putExtra("code", et_code_input.getText().toString().trim());
        intent.putExtra("captchaId", captchaId);
        startActivity(intent);
    }

    @Override
    public void setCaptchaId(String id) {
        captchaId = id;
    }

    @Override
    public LinearLayout getShockView() {
        return ll_code_input;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to tv_get_code after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        if (mSmsPresenter != null) {
            mSmsPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
