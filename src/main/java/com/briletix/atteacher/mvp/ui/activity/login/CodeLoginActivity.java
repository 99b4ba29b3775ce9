/*
 * The number comes from Constants.currentMobile when initData runs and is shown masked. The
 * confirm tap checks that the password is not blank, then posts mobile, password and os directly
 * through RetrofitManager rather than the injected presenter. On success the result goes to
 * XswApplication.goHome and the screen finishes. A failed response shows its message at the input
 * row, and a network error shows a toast. The subscription is kept so that onDestroy can cut it
 * off if the screen closes mid-request.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.CommonUtils;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerCodeLoginComponent;
import com.briletix.atteacher.mvp.contract.CodeLoginContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.presenter.CodeLoginPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 已注册手机号（Constants.currentMobile）用密码登录
 */
public class CodeLoginActivity extends XswBaseActivity<CodeLoginPresenter> implements CodeLoginContract.View {

    @BindView(R.id.tv_subhead)
    TextView tv_subhead;
    @BindView(R.id.et_code_input)
    EditText et_code_input;
    @BindView(R.id.ll_code_input)
    LinearLayout ll_code_input;

    String mobile;

    private Disposable loginDisposable;

    @OnClick({R.id.bt_login_affirm, R.id.tv_forget})
    public void allClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login_affirm:
                // The input is trimmed, so a password made only of spaces counts as empty and is
                // never sent.
                String password = et_code_input.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    CommonUtils.showErrMessage(ll_code_input, "密码不能为空");
                } else {
                    login(password);
                }
                break;
            case R.id.tv_forget:
                // The forgotten-password link here offers only email recovery.
                ArmsUtils.startActivity(EmailFindActivity.class);
                break;
        }
    }

    private void login(String password) {
        // createParams supplies the shared request fields, and the login fields are added on top
        // of them.
        Map<String, String> params = BaseParams.createParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("os", "Android");
        showLoading();
        // Both callbacks call hideLoading, so the loading state clears whether the request
        // succeeds or errors.
        loginDisposable = RetrofitManager.getInstance().mApis.login(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(respons -> {
                    hideLoading();
                    if (respons.getSuccess()) {
                        // The screen finishes only on success; after a failure it stays open for
                        // another try.
                        XswApplication.goHome(respons.getResult());
                        finish();
                    } else {
                        CommonUtils.showErrMessage(ll_code_input, respons.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText("登录失败");
                });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCodeLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_code_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("密码登录");
        // The number is read once, so later changes to Constants.currentMobile do not reach this
        // screen.
        mobile = Constants.currentMobile;
        tv_subhead.setText(CommonUtils.replacePhone(mobile));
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
        // Disposing stops a late response from calling goHome or touching views after the activity
        // is gone.
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
        super.onDestroy();
    }
}
