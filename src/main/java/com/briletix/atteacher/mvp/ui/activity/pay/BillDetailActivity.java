/*
 * Shows the detail of one coin purchase. goBillDetailActivity passes the module id and record id
 * as extras, and initData sends them with the user's id to getBillDetail. On success initUI fills
 * the title, author, amount, serial number and order time. A failed response or a network error
 * only shows a toast and leaves the layout's own texts in place.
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
import com.briletix.atteacher.mvp.model.entity.ConsumeLogDetailBean;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

import java.util.Map;

/**
 * 消费详情: one purchase from the coin log (video 86, live 87, one-to-one 88, witkey 92), with what
 * was bought, its author and the coins paid (Apis.getBillDetail).
 */
public class BillDetailActivity extends XswBaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Starts the screen for record id within module moduleId. initData reads both back, using 0
     * when an extra is absent.
     */
    public static void goBillDetailActivity(Context context, int moduleId, int id) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("消费详情");
        // XswApplication.APP.user can be null; stuId is then sent as 0.
        AppUser user = XswApplication.APP.user;
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", (user == null ? 0 : user.getId()) + "");
        map.put("moduleId", getIntent().getIntExtra("moduleId", 0) + "");
        map.put("id", getIntent().getIntExtra("id", 0) + "");
        // bindToLifecycle ties the request to this activity's lifecycle, so the callbacks do not
        // reach the views after the screen is gone.
        RetrofitManager.getInstance().mApis.getBillDetail(map)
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

    private void initUI(ConsumeLogDetailBean res) {
        // A null result leaves every text at its layout value.
        if (res == null) {
            return;
        }
        // Each part is optional: a missing info, author or log leaves only its own views unfilled.
        if (res.getInfo() != null) {
            tvTitle.setText(res.getInfo().getTitle());
        }
        if (res.getAuthor() != null) {
            tvAuthor.setText(res.getAuthor().getNickName());
        }
        if (res.getLog() != null) {
            // The amount reads as spent. For a log coin value c, the text is "-" + convertCoin(c)
            // + "学币".
            tvNum.setText("-" + MyUtils.convertCoin(res.getLog().getCoin() + "") + "学币");
            tvCode.setText("流水号：" + res.getLog().getCoinNo());
            tvTime.setText("下单时间：" + res.getLog().getCreateTime());
        }
    }
}
