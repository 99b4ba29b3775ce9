/*
 * Shows the detail of one income record. goIncomeDetailActivity passes ids as extras, and initData
 * sends the user's id and the income id to getIncomeDetail. On success initUI fills the title,
 * buyer, amount, serial number and time. A failed response or a network error only shows a toast,
 * leaving the layout's own texts.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.IncomeLogDetailBean;
import com.briletix.atteacher.mvp.model.entity.OneConsumeLog;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

import java.util.Map;

/**
 * 收益详情: one income record (a sale of a video, live or one-to-one), with what was sold, the
 * buyer and the coins gained (Apis.getIncomeDetail).
 */
public class IncomeDetailActivity extends XswBaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Starts the screen for one income record; initData reads incomeId back, using 0 when it is
     * absent.
     */
    public static void goIncomeDetailActivity(Context context, int moduleId, int incomeId) {
        Intent intent = new Intent(context, IncomeDetailActivity.class);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("incomeId", incomeId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_income_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("收益详情");
        // XswApplication.APP.user can be null; stuId is then sent as 0.
        AppUser user = XswApplication.APP.user;
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", (user == null ? 0 : user.getId()) + "");
        // The income id goes out under the key id.
        map.put("id", getIntent().getIntExtra("incomeId", 0) + "");
        // bindToLifecycle ties the request to this activity's lifecycle, so the callbacks do not
        // reach the views after the screen is gone.
        RetrofitManager.getInstance().mApis.getIncomeDetail(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    // A response with success false puts its message in a toast, and initUI is not
                    // called.
                    if (res.getSuccess()) {
                        initUI(res.getResult());
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                    }
                }, err -> ToastUtils.showShortText(err.getMessage()));
    }

    private void initUI(IncomeLogDetailBean res) {
        // A null result leaves every text at its layout value.
        if (res == null) {
            return;
        }
        // Each part is optional: a missing info, user or log leaves only its own views unfilled.
        if (res.getInfo() != null) {
            tvTitle.setText(res.getInfo().getTitle());
        }
        if (res.getUser() != null) {
            tvUser.setText(res.getUser().getNickName());
        }
        // The log is read once and reused for the three texts below.
        OneConsumeLog log = res.getLogIncome();
        if (log != null) {
            // The amount reads as a gain. For a coin value c, the text is "+" + convertCoin(c) +
            // "学币", the mirror of the "-" on the bill screen.
            tvNum.setText("+" + MyUtils.convertCoin(log.getCoin() + "") + "学币");
            tvCode.setText("流水号：" + log.getCoinNo());
            tvTime.setText("时间：" + log.getCreateTime());
        }
    }
}
