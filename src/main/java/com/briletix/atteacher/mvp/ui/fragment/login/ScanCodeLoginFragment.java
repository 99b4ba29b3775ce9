/*
 * Runs a two-step scan-to-login confirmation for the code passed in the arguments. initViews hides
 * the account panel and sends the code with submitScan, and callBackScan either shows the current
 * user's name and avatar for confirmation or puts the server message, or a default, in the tip.
 * Confirming sends submitLogin with the same code and the user's id; callBackLogin toasts and
 * closes the activity on success, or shows the error and stays. Back and cancel only finish the
 * activity.
 */
package com.briletix.atteacher.mvp.ui.fragment.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.glide.GlideImgManager;
import com.briletix.atteacher.mvp.model.api.param.res.ScanCodeLogin;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.atteacher.viewPager.login.ScanCodeLoginPresenterImpl;
import com.briletix.atteacher.viewPager.login.ScanCodeLoginView;
import com.briletix.faqs.student.R;

import javax.inject.Inject;

public class ScanCodeLoginFragment extends AllenBaseFragment implements ScanCodeLoginView {

    @Inject
    ScanCodeLoginPresenterImpl mListPresenter;
    @BindView(R.id.tv_activity_title)
    TextView tvTitle;
    /**
     * Read from the application in initViews; its id goes out on confirm and its name and photo
     * fill the panel.
     */
    AppUser user;
    String code;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Stored under Constants.INTENT_KEY_SLUG, the key initViews reads back.
     */
    public static ScanCodeLoginFragment newInstance(String code) {
        Bundle args = new Bundle();
        ScanCodeLoginFragment fragment = new ScanCodeLoginFragment();
        args.putString(Constants.INTENT_KEY_SLUG, code);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.btn_activity_back,R.id.btn_ok, R.id.btn_cancel})
    public void allClick(View view) {
        // A tap too soon after the last one is ignored, so a double tap cannot send submitLogin
        // twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.btn_activity_back:
                    getActivity().finish();
                break;
            case R.id.btn_cancel:
                    getActivity().finish();
                break;
            case R.id.btn_ok:
                mListPresenter.submitLogin(code,user.getId());
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void showProgress() {
        this.showLoading();
    }

    @Override
    public void hideProgress() {
        this.hideLoading();
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    /**
     * The presenter is attached and created before submitScan, because the reply comes back to
     * this view through callBackScan; the panel stays hidden until that reply succeeds.
     */
    @Override
    public void initViews(View view) {
        code = getArguments().getString(Constants.INTENT_KEY_SLUG);
        user = XswApplication.APP.user;
        mPresenter = mListPresenter;
        mPresenter.attachView(this);
        mPresenter.onCreate();
        llContent.setVisibility(View.GONE);
        tvTip.setText("正在加载数据");
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("扫码登录");
        mListPresenter.submitScan(code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_code_login;
    }


    /**
     * Pairs with the onCreate call made in initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListPresenter.onDestroy();
    }
    @Override
    public void callBackScan(WebReturnResult<ScanCodeLogin> results) {
        if (results.getSuccess()) {
            tvTip.setText("确定使用您的账号登录？");
            llContent.setVisibility(View.VISIBLE);
            tvName.setText(user.getNickName());
            GlideImgManager.glideLoader(getContext(),user.getPhoto(),R.drawable.head_default,R.drawable.head_default,ivHead,GlideImgManager.TYPE_ROUND_CORNER,20);
        } else {
            // A null or empty server message falls back to a fixed retry text.
            tvTip.setText(StringUtils.isEmpty(results.getMessage())?"扫码失败，请重试！":results.getMessage());
        }
    }

    @Override
    public void callBackLogin(WebReturnResult<ScanCodeLogin> results) {
        if (results.getSuccess()) {
            ToastUtils.showShort("登录成功");
            getActivity().finish();
        } else {
            ToastUtils.showLong(StringUtils.isEmpty(results.getMessage())?"扫码失败，请重新扫码！":results.getMessage());
        }
    }
}
