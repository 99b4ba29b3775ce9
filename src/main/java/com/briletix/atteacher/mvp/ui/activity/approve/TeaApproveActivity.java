/*
 * Runs a four-page teacher application inside R.id.fl_content. initData builds the pages, fetches
 * the saved application into teaInfo, and opens page 0 whether or not the fetch succeeded. Each
 * tap on bt_next calls dealStep, which asks the current page for its request through
 * ApproveStepInterface, submits it, keeps any returned record and moves to the next page. showStep
 * swaps the page in synchronously and then sends it a load message.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeacherRegisterInfo;
import com.briletix.atteacher.mvp.model.api.param.res.ResTeacherRegisterInfo;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.approve.AppendInfoPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.approve.BasicInfoPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.approve.RealNamePagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.approve.SubmitApplyPagerFragment;
import com.briletix.faqs.student.R;

import java.util.Map;

/**
 * 教师认证：基本信息、实名认证、补充信息三步逐步提交，最后显示审核进度
 */
public class TeaApproveActivity extends XswBaseActivity {

    /**
     * 每一步的页面：生成本步的提交参数；还需上传文件或输入有误时返回 null（上传完成后页面再调 dealStep）。
     */
    public interface ApproveStepInterface {
        ReqTeacherRegisterInfo genReqParam();
    }

    /**
     * One title per page, indexed like steps; showStep reads both arrays with the same index.
     */
    private static final String[] TITLES = {"基本信息", "实名认证", "补充信息", "提交申请"};

    @BindView(R.id.tv_step)
    TextView tv_step;
    @BindView(R.id.bt_next)
    TextView bt_next;

    /**
     * Filled in initData; its order is the order in which the pages are shown.
     */
    private BaseFragment[] steps;
    /**
     * Stays -1 until the first showStep(0), which runs only after the initial request returns.
     */
    private int curStep = -1;
    /**
     * Null when the initial request fails or reports no success; replaced after each successful
     * submit that returns a record.
     */
    private ResTeacherRegisterInfo teaInfo;

    @OnClick(R.id.bt_next)
    public void allClick(View view) {
        dealStep();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_tea_approve;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("教师认证");
        steps = new BaseFragment[]{BasicInfoPagerFragment.newInstance(), RealNamePagerFragment.newInstance(),
                AppendInfoPagerFragment.newInstance(), SubmitApplyPagerFragment.newInstance()};
        Map<String, String> params = BaseParams.createParams();
        params.put("stuId", XswApplication.APP.user.getId() + "");
        showLoading();
        RetrofitManager.getInstance().mApis.getTeacherRegisterInfo(params)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    // Failure and success both open page 0; on failure teaInfo stays as it was.
                    if (res.getSuccess()) teaInfo = res.getResult();
                    showStep(0);
                }, err -> {
                    hideLoading();
                    showStep(0);
                });
    }

    public ResTeacherRegisterInfo getTeaInfo() {
        return teaInfo;
    }

    /**
     * 提交当前一步，成功后进入下一步
     */
    public void dealStep() {
        // A page that does not implement ApproveStepInterface submits nothing; tapping the button
        // there closes the activity.
        if (!(steps[curStep] instanceof ApproveStepInterface)) {
            finish();
            return;
        }
        ReqTeacherRegisterInfo req = ((ApproveStepInterface) steps[curStep]).genReqParam();
        // On null, nothing is sent and curStep is unchanged.
        if (req == null) return;
        // stuId is set here rather than by the pages, so every step carries the current user's id.
        req.setStuId(XswApplication.APP.user.getId());
        showLoading("正在提交");
        RetrofitManager.getInstance().mApis.submitTeacherRegisterInfo(req.getMaps())
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    if (res.getSuccess()) {
                        // A success without a record keeps the earlier teaInfo.
                        if (res.getResult() != null) teaInfo = res.getResult();
                        showStep(curStep + 1);
                    } else {
                        // On a failed response the page stays and shows the server message.
                        ToastUtils.showShortText(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText("提交失败，请稍后再试！");
                });
    }

    private void showStep(int step) {
        curStep = step;
        // For step 1 the header reads "2/4 实名认证".
        tv_step.setText((step + 1) + "/" + steps.length + " " + TITLES[step]);
        // Only the last index, 3, labels the button 完成.
        bt_next.setText(step == steps.length - 1 ? "完成" : "下一步");
        // commitNow attaches the page before setData below, so the message reaches a page that is
        // already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, steps[step]).commitNow();
        // 页面建好后填入已保存的资料
        Message msg = Message.obtain();
        // Message.obtain takes a Message from the shared pool; only what is set.
        msg.what = Events.EVENT_LOAD_TEACHER_APPROVE;
        steps[step].setData(msg);
    }

    /**
     * Both overrides only delegate to XswBaseActivity's versions.
     */
    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
