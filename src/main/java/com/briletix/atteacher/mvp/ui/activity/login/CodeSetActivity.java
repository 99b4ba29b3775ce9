/*
 * Screen where the user sets a login password, either to register or to recover a forgotten
 * password. initData reads the flow code, verification code and captcha id from the launching
 * intent, and takes the phone number from Constants.currentMobile. clickAffirm validates the typed
 * password and then calls the presenter's regist or forgetPwd, depending on the flow code. Dagger
 * injects the presenter through setupActivityComponent. The view callbacks show toasts, start
 * activities or finish the screen when the presenter asks.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.briletix.atteacher.app.utils.CommonUtils;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerCodeSetComponent;
import com.briletix.atteacher.mvp.contract.CodeSetContract;
import com.briletix.atteacher.mvp.presenter.CodeSetPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

/**
 * 设置登录密码
 */
public class CodeSetActivity extends XswBaseActivity<CodeSetPresenter> implements CodeSetContract.View {

    @BindView(R.id.tv_subhead)
    TextView tv_subhead;
    @BindView(R.id.et_code_input)
    EditText et_code_input;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.ll_code_input)
    LinearLayout ll_code_input;
    @BindView(R.id.tv_role_1)
    TextView tv_role_1;
    @BindView(R.id.tv_role_2)
    TextView tv_role_2;


    String mobile;// 手机号
    /**
     * Read from the intent with a default of 0. If it equals neither FLOW_CODE_REGIST nor
     * FLOW_CODE_FORGET, a valid password sends no request at all.
     */
    int flowCode;// 流程标识 1,注册 3,找回密码
    String code;// 验证码
    String captchaId;// 验证码id
    String password;

    @OnClick({R.id.bt_login_affirm, R.id.iv_eye})
    public void allClick(View view) {
        // Clicks that FastClickUtil reports as too quick are dropped before the base handler or
        // the dispatch below run.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_login_affirm:// 确认
                clickAffirm();
                break;
            case R.id.iv_eye:// 切换密码显示
                changeOpenAndClose();
                break;
        }
    }


    // 校验密码后提交注册或找回密码请求
    private void clickAffirm() {
        // The text is trimmed, so a password made only of spaces counts as empty, and leading or
        // trailing spaces are never sent.
        password = et_code_input.getText().toString().trim();
        // The checks run in order and stop at the first failure. Empty text flags the input row,
        // fewer than 8 characters flags the second rule hint, and a failed checkPasswordRule flags
        // the first hint. For example, "abc" fails the length check and never reaches the rule
        // check.
        if (TextUtils.isEmpty(password)) {
            CommonUtils.showErrMessage(ll_code_input, "密码不能为空");
        } else if (password.length() < 8) {
            CommonUtils.showErrMessage(tv_role_2, null);
        } else if (!CommonUtils.checkPasswordRule(password)) {
            CommonUtils.showErrMessage(tv_role_1, null);
        } else if (Constants.FLOW_CODE_REGIST == flowCode) {
            mPresenter.regist(mobile, password, Constants.currentRole + "");
        } else if (Constants.FLOW_CODE_FORGET == flowCode) {
            mPresenter.forgetPwd(mobile, code, captchaId, password);
        }
    }

    // 切换密码明文/密文显示
    private void changeOpenAndClose() {
        TransformationMethod method = et_code_input.getTransformationMethod();
        // The identity comparison works because both methods come from getInstance singletons. Any
        // other transformation, such as the password mask, takes the else branch and switches to
        // plain text.
        if (method == HideReturnsTransformationMethod.getInstance()) {
            iv_eye.setImageResource(R.drawable.close_eye);
            et_code_input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            iv_eye.setImageResource(R.drawable.open_eye);
            et_code_input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Moves the cursor to the end of the text after the display mode changes, so typing
        // continues after the last character.
        Spannable spanText = et_code_input.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's component from the app component and this view, then injects
        // mPresenter. This must happen before any click reaches clickAffirm, which dereferences
        // mPresenter.
        DaggerCodeSetComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_login_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(getWindow(), 0xFFFFFFFF, true);
        // Missing extras give 0 for flowCode and null for code and captchaId. The code and captcha
        // id are only used in the reset branch.
        flowCode = getIntent().getIntExtra("flowCode", 0);
        code = getIntent().getStringExtra("code");
        captchaId = getIntent().getStringExtra("captchaId");
        // The phone number comes from shared Constants, not from the intent, so it must already be
        // set when this screen opens.
        mobile = Constants.currentMobile;
        showSubhead();
        CommonUtils.replacePhone(mobile);
        // 输入监听
        et_code_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye toggle is visible only while the field holds text. Clearing the field
                // hides it again.
                if (TextUtils.isEmpty(s)) {
                    iv_eye.setVisibility(View.GONE);
                } else {
                    iv_eye.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showSubhead() {
        // The "*" placeholder in the tip string is replaced with the phone number as formatted by
        // CommonUtils.replacePhone. If the string is empty, the subhead keeps its layout text.
        String oldString = ArmsUtils.getString(this, R.string.tip_login_code_text);
        if (!TextUtils.isEmpty(oldString)) {
            String newString = oldString.replace("*", CommonUtils.replacePhone(mobile));
            tv_subhead.setText(newString);
        }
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
        // A null message throws here instead of reaching the toast.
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
}
