/*
 * Lets the logged-in user choose which certification to apply for. setView hides the options that
 * the user's Certify record rules out, deciding once in initData from the user read at that
 * moment. allClick opens teacher or creator certification and closes this screen, or opens the
 * privilege page while staying open. Teacher certification requires a non-zero makId in the user's
 * Certify.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Certify;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.PrivilegeActivity;
import com.briletix.faqs.student.R;

/**
 * 身份选择页
 */
public class IDApproveActivity extends XswBaseActivity {

    @BindView(R.id.iv_tea)
    ImageView ivTea;
    @BindView(R.id.iv_creator)
    ImageView ivCreator;
    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.iv_organ)
    ImageView ivOrgan;
    @BindView(R.id.iv_expert)
    ImageView ivExpert;
    @BindView(R.id.tvGoPower)
    TextView tvGoPower;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    AppUser user;

    @OnClick({R.id.iv_tea, R.id.iv_creator, R.id.iv_school, R.id.iv_organ,
            R.id.iv_expert,R.id.tvGoPower})
    public void allClick(View view) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(view);
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_tea:
                // A null Certify or a makId of 0 blocks teacher certification with a prompt to
                // complete real-name certification first, and this screen stays open.
                if (user.getCertify() == null
                        || user.getCertify().getMakId() == 0) {
                    ToastUtils.showShortText("请先进行实名认证");
                    return;
                }
                ArmsUtils.startActivity(TeaNewApproveActivity.class);
                // Finishing right after the start means going back from the certification screen
                // does not return here.
                finish();
                break;
            case R.id.iv_creator:
                ArmsUtils.startActivity(CreatorApproveActivity.class);
                finish();
                break;
            case R.id.iv_expert:
                ToastUtils.showShortText("时间未到，暂不开放认证");
                break;
            case R.id.tvGoPower:
                // Unlike the certification options, this keeps the chooser on the back stack.
                ArmsUtils.startActivity(PrivilegeActivity.class);
                break;
            default:
                break;
        }

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_id_approve;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("身份认证");
        user = XswApplication.APP.user;
        // The privilege link is made visible on every entry, whatever the certification state.
        tvGoPower.setVisibility(View.VISIBLE);
        setView();
    }

    /**
     * With no user, nothing is hidden. A null Certify hides teacher only. teaId > 0 hides both
     * teacher and creator and shows the empty text. Otherwise makId > 0 hides creator only, and
     * with both ids at 0 teacher is hidden. For example, teaId 0 and makId 5 leaves teacher
     * offered and creator hidden.
     */
    private void setView() {
        if (user != null) {
            Certify certify = user.getCertify();
            if (certify == null) ivTea.setVisibility(View.GONE);
            else if (certify.getTeaId() > 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                ivTea.setVisibility(View.GONE);
                ivCreator.setVisibility(View.GONE);
            } else if (certify.getMakId() > 0) {
                ivCreator.setVisibility(View.GONE);
            } else {
                ivTea.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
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
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
