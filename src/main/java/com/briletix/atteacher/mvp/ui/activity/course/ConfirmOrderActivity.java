/*
 * Confirms a course purchase. On opening, it reads the course id from the intent and the student
 * id from the global user, requests a pre-order and fills in the title, summary, price and
 * teacher. Pressing OK sends an add-order request with the same two ids; on success it opens
 * WXPayEntryActivity with the returned RechargeOrder and closes itself. Both requests pass through
 * EncryMobUtil.encrypt, run on the io scheduler and deliver results on the main thread, and their
 * subscriptions are held in disposables until onDestroy.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.EncryMobUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.ApiRetrofit;
import com.briletix.atteacher.mvp.model.api.param.req.ReqPreOrder;
import com.briletix.atteacher.mvp.model.api.param.res.ResPreOrder;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.RechargeOrder;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity;
import com.briletix.faqs.student.R;
import com.briletix.faqs.student.wxapi.WXPayEntryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/*
  确认订单
 */

public class ConfirmOrderActivity extends AllenBaseActivity {

    /**
     * Replaced in initViews by the intent extra, which falls back to 0 when the extra is absent.
     */
    int courseId = -1;
    /**
     * Set to 0 in initViews when no user is signed in.
     */
    int stuId;
    AppUser user;
    /**
     * Holds both request subscriptions, so onDestroy can cancel them before a late result touches
     * views that are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.btn_activity_back)
    LinearLayout btnActivityBack;
    /**
     * Bound with an id from the xpopupext library's resources, not the app's own R.
     */
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_activity_title)
    LinearLayout llActivityTitle;
    @BindView(R.id.tv_activity_title_save)
    TextView tvActivityTitleSave;
    @BindView(R.id.tv_activity_title_add_address)
    TextView tvActivityTitleAddAddress;
    @BindView(R.id.tv_consume_log)
    TextView tvConsumeLog;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rl_activity_all)
    RelativeLayout rlActivityAll;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_price3)
    TextView tvPrice3;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_bottom_buy)
    LinearLayout llBottomBuy;

    @OnClick({R.id.btn_ok,})
    public void allClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_ok:
                // The loading indicator shown here is hidden by both the success and the error
                // callback of submitOrder.
                showLoading("正在处理");
                submitOrder();
                break;
            default:
                break;
        }
    }

    /*
      提交订单
     */
    private void submitOrder(){
        // Reuses the ids set in initViews, so the order matches the pre-order that was displayed.
        ReqPreOrder req = new ReqPreOrder(courseId, stuId);
        // Its return value is ignored, so the same req object is what gets sent.
        EncryMobUtil.encrypt(req);
        disposables.add(ApiRetrofit.getInstance().api.submitAddOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    hideLoading();
                    // On success the order goes to the payment screen under the "order" extra;
                    // finish then keeps Back from returning to this confirmation.
                    if (respons.success()){
                        RechargeOrder order = respons.getData();
                        Intent intent = new Intent(ConfirmOrderActivity.this, WXPayEntryActivity.class);
                        intent.putExtra("order", order);
                        ArmsUtils.startActivity(intent);
                        finish();
                    }else {
                        // A failure reported by the server shows its message and keeps the user on
                        // this screen so they can retry.
                        ToastUtils.showShortText(respons.getMsg());
                        Log.d("Allen1", String.valueOf(respons.getMsg()));
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getLocalizedMessage());
                    Log.d("Allen2", String.valueOf(err.getLocalizedMessage()));
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initHeadTitle("确认订单");
        changeStatusBarColorToWhite();
        // A missing extra gives 0, not the field's default of -1.
        courseId = getIntent().getIntExtra("courseId", 0);
        user = XswApplication.APP.user;
        if (user == null) stuId = 0;
        else stuId = user.getId();
        // Runs only after courseId and stuId are set, because the request is built from them.
        getData();
    }

    private void getData(){
        ReqPreOrder req = new ReqPreOrder(courseId, stuId);
        EncryMobUtil.encrypt(req);
        disposables.add(ApiRetrofit.getInstance().api.submitPreOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // Unlike submitOrder, no loading indicator is shown here; on failure the views
                    // keep whatever text the layout gives them.
                    if (respons.success()){
                        ResPreOrder order = respons.getData();
                        setData(order);
                    }else {
                        ToastUtils.showShortText(respons.getMsg());
                        Log.d("Allen1", String.valueOf(respons.getMsg()));
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getLocalizedMessage());
                    Log.d("Allen2", String.valueOf(err.getLocalizedMessage()));
                }));
    }

    private void setData(ResPreOrder data){
        // A null payload leaves every view unchanged.
        if (data!=null){
            tvTitle.setText(data.getTitle());
            tvTip.setText(data.getSummary());
            // All three price views show the same current price with a yen sign; with string
            // concatenation a null price would show as "￥null".
            tvPrice1.setText("￥"+data.getCurPrice());
            tvPrice2.setText("￥"+data.getCurPrice());
            tvPrice3.setText("￥"+data.getCurPrice());
            tvName.setText("授课老师："+data.getTeacherName());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before the base teardown, so no callback runs on a destroyed
        // activity.
        disposables.clear();
        super.onDestroy();
    }

}
