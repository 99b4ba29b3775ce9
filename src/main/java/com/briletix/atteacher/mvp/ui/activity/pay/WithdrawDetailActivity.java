/*
 * Shows the result of one withdrawal record. goWithdrawDetailActivity puts moduleId and incomeId
 * into the Intent; initData reads them along with the logged-in user's id, starts a height
 * animation on llNum, and then calls getData. getData requests the income detail through Retrofit,
 * tied to the activity's lifecycle, and on success initUI fills the status icon, texts, serial
 * number and amount from the record's log entry. Tapping tvCopy puts tvCode's text on the
 * clipboard.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.retrofit.uitls.BaseParams;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.IncomeLogDetailBean;
import com.briletix.atteacher.mvp.model.entity.OneConsumeLog;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

import java.util.Map;

import timber.log.Timber;

public class WithdrawDetailActivity extends XswBaseActivity {

    @BindView(R.id.ivCenter)
    ImageView ivCenter;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvApplyTime)
    TextView tvApplyTime;
    @BindView(R.id.tvApproveTime)
    TextView tvApproveTime;
    @BindView(R.id.llNum)
    LinearLayout llNum;

    /**
     * Stays 0 when no user is logged in, and is still sent as "0" in the request.
     */
    int stuId;//用户信息
    int moduleId;
    int incomeId;//收支ID

    /**
     * The extra keys here must match the ones initData reads back.
     */
    public static void goWithdrawDetailActivity(Context context, int moduleId, int incomeId) {
        Intent intent = new Intent(context, WithdrawDetailActivity.class);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("incomeId", incomeId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("提现详情");
        StatusBarUtils.setStatusBarColor(getWindow(), Color.parseColor("#FFCF5C"), true);
        AppUser userInfo = XswApplication.APP.user;
        if (userInfo != null) {
            stuId = userInfo.getId();
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0, so a launch without incomeId requests id "0".
            moduleId = intent.getIntExtra("moduleId", 0);
            incomeId = intent.getIntExtra("incomeId", 0);
        }
        // Posting defers the work until llNum has been measured; getMeasuredHeight would be 0 if
        // called directly here. The row then grows from 0 to its measured height.
        llNum.post(new Runnable() {
            @Override
            public void run() {
                //给数字添加动画
                changeViewHeightAnimatorStart(llNum, 0, llNum.getMeasuredHeight());
            }
        });
        // Called after the ids are read, because the request uses stuId and incomeId.
        getData();

    }


    private void getData() {
        Map<String, String> hashMap = BaseParams.createParams();
        // Ints become strings through concatenation, e.g. incomeId 15 is sent as "15".
        hashMap.put("stuId", stuId + "");
        hashMap.put("id", incomeId + "");
        RetrofitManager.getInstance().mApis.getIncomeDetail(hashMap)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {

                    // A reply with success false and a failed request are handled alike: the
                    // message is shown as a toast and logged, and the screen keeps its layout
                    // defaults.
                    if (res.getSuccess()) {
                        initUI(res.getResult());
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    @OnClick({R.id.tvCopy})
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.tvCopy:
                // Copies the full text, including the "流水号：" prefix set in initUI; despite the
                // name, nothing is trimmed.
                String trim = tvCode.getText().toString();
                copy(trim);
                ToastUtils.showShortText("复制成功");
                break;

        }
    }

    private void initUI(IncomeLogDetailBean res) {

        // A null result or a null log entry leaves every view as laid out.
        if (res != null) {

            OneConsumeLog incomeBean = res.getLogIncome();
            if (incomeBean != null) {
                tvApplyTime.setText("申请时间：" + incomeBean.getCreateTime());
                int processState = incomeBean.getProcessState();//0申请中 2 success 其余 fail
                // Only the pending state hides tvApproveTime; success shows the gained time there,
                // and every other state shows the comment as the failure reason.
                if (processState == 0) {
                    ivCenter.setImageResource(R.drawable.shehezhong);
                    tvState.setText("提现审核中");
                    tvApproveTime.setVisibility(View.GONE);
                } else if (processState == 2) {
                    ivCenter.setImageResource(R.drawable.widthdraw_tixian);
                    tvState.setText("提现成功！");
                    tvApproveTime.setText("到账时间：" + incomeBean.getGainedTime());

                } else {
                    ivCenter.setImageResource(R.drawable.shehezhong);
                    tvState.setText("提现失败");
                    tvApproveTime.setText("失败原因：" + incomeBean.getComment());
                }
                String coinNo = incomeBean.getCoinNo();
                // With no serial number only the copy button is hidden, so the user cannot copy
                // tvCode's layout text.
                if (TextUtils.isEmpty(coinNo)) {
                    tvCopy.setVisibility(View.GONE);
                } else {

                    tvCode.setText("流水号：" + coinNo);
                }


                // The amount goes through MyUtils.convertCoin as a string; the span covers index 0
                // to 1, so only the "¥" is drawn at 16 dp (true means dip units) and the number
                // keeps the view's text size.
                SpannableString spannableString = new SpannableString("¥ " + MyUtils.convertCoin(incomeBean.getMoney() + ""));
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvNum.setText(spannableString);

            }

        }
    }


    /**
     * 将文本内容放入系统剪贴板
     * @param str 要复制的文本
     */
    private void copy(String str) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip has no label; only the plain text matters to paste targets.
        ClipData clip = ClipData.newPlainText(null, str);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 控件高度从起始高度到指定高度的动画
     *
     * @param view       需要改变高度的view
     * @param startHeigh 起始高度
     * @param h          指定高度
     */
    public void changeViewHeightAnimatorStart(final View view, int startHeigh, final int h) {
        // A null view or a negative height skips the animation entirely.
        if (view == null || startHeigh < 0 || h < 0)
            return;
        ValueAnimator anim = ValueAnimator.ofInt(startHeigh, h);
        anim.setDuration(1000);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated value into the height and sets the params back so
                // the view relayouts; with h 120 the height passes from 0 up to 120 over 1000 ms.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        anim.start();
    }
}
