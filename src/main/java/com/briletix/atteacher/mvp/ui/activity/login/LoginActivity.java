/*
 * allClick checks the phone number's length and that the password is not blank, then hands both to
 * LoginPresenter. The presenter reports back through showMessage, launchActivity, killMyself and
 * getShockView. initData fills in the number saved from the last login and wires the
 * forgotten-password link to a dialog offering SMS, email or manual recovery.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.briletix.atteacher.app.utils.CommonUtils;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerLoginComponent;
import com.briletix.atteacher.mvp.contract.LoginContract;
import com.briletix.atteacher.mvp.presenter.LoginPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.dialog.FindAllWayDialog;
import com.briletix.faqs.student.R;

/**
 * 手机号+密码登录
 */
public class LoginActivity extends XswBaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code_input)
    EditText et_code_input;
    @BindView(R.id.ll_code_input)
    LinearLayout ll_code_input;

    @OnClick(R.id.bt_login_affirm)
    public void allClick(View view) {
        String mobile = et_phone.getText().toString().trim();
        String password = et_code_input.getText().toString().trim();
        // Only the length is checked: a 10-character input is rejected, and any 11 characters
        // pass.
        if (mobile.length() != 11) {
            CommonUtils.showErrMessage(et_phone, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(password)) {
            CommonUtils.showErrMessage(ll_code_input, "密码不能为空");
        } else {
            // The request and what happens after it are left to the presenter; this screen only
            // validates.
            mPresenter.login(mobile, password);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("密码登录");
        // 上次登录的手机号
        et_phone.setText(SPUtils.getInstance().getString("mobile"));
        // The link is wired here by hand because ButterKnife binds only the confirm button.
        findViewById(R.id.tv_forget).setOnClickListener(v -> findPassword());
    }

    /** 忘记密码: 短信 takes the phone and its code as 注册 does, then the new password (CodeSetActivity's flow 3); 邮箱 opens its page; 人工 has none. */
    private void findPassword() {
        FindAllWayDialog ways = new FindAllWayDialog(this);
        ways.initListenner(new FindAllWayDialog.OnFindListener() {
            @Override
            public void onEmailFind() {
                startActivity(new Intent(LoginActivity.this, EmailFindActivity.class));
            }

            @Override
            public void onManualFind() {
            }

            @Override
            public void onMessagesFind() {
                // FLOW_CODE_FORGET makes RegistActivity title itself 找回密码 and always verify the
                // code before opening CodeSetActivity.
                startActivity(new Intent(LoginActivity.this, RegistActivity.class).putExtra("flowCode", Constants.FLOW_CODE_FORGET));
            }
        });
        new XPopup.Builder(this).asCustom(ways).show();
    }

    @Override
    public LinearLayout getShockView() {
        // Gives the presenter the password row as the view for its error feedback.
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
    public void launchActivity(Intent intent) {
        // A null intent throws here, before ArmsUtils is reached.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
