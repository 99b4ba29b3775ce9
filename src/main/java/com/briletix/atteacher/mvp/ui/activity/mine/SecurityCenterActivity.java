/*
 * Security centre screen that marks which account items are already set up. Each onResume re-reads
 * the application user. Real-name approval and mobile binding switch to their done state when
 * their values are present; the other rows keep their layout defaults. Every action button routes
 * to onViewClicked, which requires a user and acts only on the approval button. That button
 * queries the current certification state, then either shows a waiting dialog or opens the ID
 * approval screen.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetCurCertify;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.approve.IDApproveNewActivity;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.dialog.CommonWaitDialog;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import timber.log.Timber;

public class SecurityCenterActivity extends XswBaseActivity {

    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvResetCode)
    TextView tvResetCode;
    @BindView(R.id.tvSetCode)
    TextView tvSetCode;
    @BindView(R.id.ivMobile)
    ImageView ivMobile;
    @BindView(R.id.tvChangeMobile)
    TextView tvChangeMobile;
    @BindView(R.id.tvBindMobile)
    TextView tvBindMobile;
    @BindView(R.id.ivMail)
    ImageView ivMail;
    @BindView(R.id.tvMail)
    TextView tvMail;
    @BindView(R.id.tvChangeEmail)
    TextView tvChangeEmail;
    @BindView(R.id.tvBindEmail)
    TextView tvBindEmail;
    @BindView(R.id.ivReal)
    ImageView ivReal;
    @BindView(R.id.tvApprove)
    TextView tvApprove;
    @BindView(R.id.tvReal)
    TextView tvReal;
    @BindView(R.id.tvGoApprove)
    TextView tvGoApprove;
    @BindView(R.id.ivWechat)
    ImageView ivWechat;
    @BindView(R.id.tvWechat)
    TextView tvWechat;
    @BindView(R.id.tvRemoveBindWechat)
    TextView tvRemoveBindWechat;
    @BindView(R.id.tvBindWechat)
    TextView tvBindWechat;

    /**
     * Both fields are refreshed on every onResume; stuId stays 0 until a user has been seen.
     */
    AppUser user = null;
    int stuId = 0;
    /**
     * Nothing is injected for this screen; it calls the API directly.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_security_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initHeadTitle("安全中心");
        changeStatusBarColorToWhite();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running this in onResume rather than initData picks up user values changed while another
        // screen was on top. Views are only ever switched to the done state here, never back.
        initUI();
    }

    private void initUI() {

        user = XswApplication.APP.user;
        if(null != user) {
            stuId = user.getId();
            // Any non-empty identity name counts as verified. The name replaces the approval text,
            // the go-approve button is hidden, and the icon is switched to the check drawable.
            String name = MyUtils.getUserIdentityName(user);
            if (!TextUtils.isEmpty(name)) {
                tvApprove.setText(name);
                tvReal.setText("已认证");
                tvGoApprove.setVisibility(View.GONE);
                ivReal.setImageResource(R.drawable.choose);
            }
            String mobile = user.getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                tvMobile.setText(mobile);
                tvBindMobile.setVisibility(View.GONE);
                tvChangeMobile.setVisibility(View.VISIBLE);
                ivMobile.setImageResource(R.drawable.choose);
            }
        }
    }

    @OnClick({R.id.tvResetCode, R.id.tvSetCode, R.id.tvChangeMobile, R.id.tvBindMobile, R.id.tvChangeEmail, R.id.tvBindEmail, R.id.tvGoApprove, R.id.tvWechat, R.id.tvRemoveBindWechat, R.id.tvBindWechat})
    public void onViewClicked(View view) {
        // The guard uses the user captured at the last onResume. Without one, every listed button
        // only shows the login prompt.
        if( null == user) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        // Only real-name approval is handled so far
        if (view.getId() == R.id.tvGoApprove) {
            goApprove();
        }
    }

    private void goApprove() {
        // stuId is the user's getId() captured in initUI, not a teacher id.
        ReqGetCurCertify req = new ReqGetCurCertify(stuId);
        showLoading();
        // beanToMap turns the request bean into the API's parameter map. Obs_io_main moves the
        // call off the UI thread and back. bindToLifecycle disposes the subscription with the
        // activity, so neither callback runs against a destroyed screen.
        RetrofitManager.getInstance().mApis.getCurrentCertify(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    // Loading is hidden first in both callbacks, so the indicator clears whatever
                    // the outcome.
                    hideLoading();
                    // A successful response is read as an existing certification under review, and
                    // the dialog cannot be closed by tapping outside it. Any unsuccessful response
                    // opens the ID approval screen.
                    if(res.getSuccess()) {
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .asCustom(new CommonWaitDialog(this, "认证正在审核中，请耐心等待。。。"))
                                .show();
                    } else {
                        ArmsUtils.startActivity(IDApproveNewActivity.class);
                    }

                }, err -> {
                    // Request or parsing failures only log and toast a retry hint; nothing is
                    // opened.
                    hideLoading();
                    Timber.d(err.getMessage());
                    ToastUtils.showShortText("获取认证状态失败，请稍后重试");
                });
    }
}
