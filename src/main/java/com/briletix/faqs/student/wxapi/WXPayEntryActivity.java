/*
 * Runs the checkout screen for a recharge order passed in the launch intent. It shows the price,
 * counts down what is left of a 30-minute payment window, lets the user pick a payment channel,
 * and asks the injected presenter for a prepay. The presenter answers through cbZfbPrePay or
 * cbWxPrePay. The Alipay path runs PayTask on a worker thread and routes its result back through
 * mHandler, while the WeChat path builds and signs a PayReq whose outcome reaches onResp via the
 * IWXAPI set up in initData and onNewIntent. The pay button stays disabled while a request is in
 * flight, and the failure branches of these callbacks re-enable it.
 */
package com.briletix.faqs.student.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.EncryMobUtil;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.PayCommonUtil;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerPayComponent;
import com.briletix.atteacher.mvp.contract.PayContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqBindWx;
import com.briletix.atteacher.mvp.model.api.param.req.ReqPrePay;
import com.briletix.atteacher.mvp.model.api.param.res.ReturnResultExtend;
import com.briletix.atteacher.mvp.model.api.param.res.ZfbAuthResult;
import com.briletix.atteacher.mvp.model.api.param.res.ZfbPayResult;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.RechargeOrder;
import com.briletix.atteacher.mvp.model.entity.WxPrePay;
import com.briletix.atteacher.mvp.model.event.EventCoin;
import com.briletix.atteacher.mvp.presenter.PayPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.dialog.AlertDialog;
import com.briletix.faqs.student.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends XswBaseActivity<PayPresenter> implements PayContract.View, IWXAPIEventHandler{

    /**
     * Message.what codes that tell mHandler which kind of Alipay result map it is receiving.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.tvCancelBill)
    TextView tvCancelBill;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;

    @BindView(R.id.iv_zfb)
    ImageView ivZfb;

    @BindView(R.id.ll_wx)
    LinearLayout llWx;

    @BindView(R.id.iv_wx)
    ImageView ivWx;

    @BindView(R.id.ll_friend)
    LinearLayout llFriend;

    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Kept so startTimer can cancel an earlier countdown and onDestroy can stop ticks after the
     * views are gone.
     */
    private CountDownTimer mCountDownTimerUtils;
    private long allTimeLength= 30 * 60 * 1000;    //需要倒计时的时间长度
    /**
     * Remaining milliseconds of the payment window, set by startTimer from the order's creation
     * and server times.
     */
    private long curTimeLength = 0;

    /**
     * 定单
     */
    RechargeOrder order;

    AppUser user;
    // 0 = 未选择, 1 = 支付宝, 2 = 微信
    private int payType = 0;

    /**
     * Both ll_friend and ll_zfb select payType 1. Each selection swaps the two indicator images so
     * only the chosen channel shows the active drawable.
     */
    @OnClick({R.id.ll_zfb,R.id.ll_wx,R.id.btn_pay,R.id.ll_friend,R.id.tvCancelBill})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.ll_friend:
            case R.id.ll_zfb:
                payType = 1;
                ivWx.setImageResource(R.drawable.pay_xz);
                ivZfb.setImageResource(R.drawable.pay_xz_a);
                break;

            case R.id.ll_wx:
                payType = 2;
                ivWx.setImageResource(R.drawable.pay_xz_a);
                ivZfb.setImageResource(R.drawable.pay_xz);
                break;

            // Closes the screen without telling the presenter, so the order itself is left as it
            // was.
            case R.id.tvCancelBill:
                ToastUtils.showShortText("取消成功");
                finish();
                break;

            case R.id.btn_pay:
                submit();
                break;
        }
    }

    /**
     * Nothing is sent until a channel is chosen. When order or user is null, the click is silently
     * ignored.
     */
    private void submit(){
        if(payType==0){
            showMessage("请先选择支付方式");
        }else {
            if(payType == 2) {
                if(order != null && user != null){
                    goWxBuy();
                }

            }else if(payType == 1){
                if(order != null && user != null){
                    goZfbBuy();
                }

            }
        }
    }

    /*****************************************************************
     *
     *  支付宝
     *
     ****************************************************************/
    private void goZfbBuy(){
        // Disabled before the request so repeated taps cannot start a second prepay; cbZfbPrePay
        // and mHandler re-enable it on failure.
        btnPay.setEnabled(false);
        // The Alipay request carries no union id, unlike the WeChat one in goWxBuy.
        ReqPrePay reqPrePay = new ReqPrePay(order.getOrderNo(),null,payType);
        EncryMobUtil.encrypt(reqPrePay);
        mPresenter.zfbPrePay(reqPrePay);
    }

    /**
     * The authorization in wxBind starts from onDismiss, so it runs only after the user closes the
     * prompt; touching outside cannot dismiss it.
     */
    private void openBindDialog(){
        AlertDialog alertDialog = new AlertDialog(context,"请先绑定微信!");
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        wxBind();
                    }
                })
                .asCustom(alertDialog)
                .show();//show操作会直接弹出

    }
    /*************微信登录 start**********************************/
    private void wxBind(){
        // ShareSDK's Wechat platform fetches the user's WeChat data. onComplete reads the unionid
        // from the platform DB and sends it to the presenter, whose answer arrives in cbGoBind.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // 8: 获取用户信息完成
                if(action == 8){
                    PlatformDb platDB = platform.getDb();//获取数平台数据DB
                    // Stored in the field so cbGoBind can copy the same value into both user
                    // objects once the server accepts it.
                    unionid = platDB.get("unionid");
                    ReqBindWx req = new ReqBindWx(user.getId(),unionid);
                    mPresenter.goBind(req);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // Clears the stored WeChat authorization so the next attempt authorizes again from
                // scratch.
                wechat.removeAccount(true);
                ToastUtil.showMessage("微信授权失败，请重试");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showMessage("微信授权取消");
            }
        });
        // A null account argument means the current authorized WeChat user's info is requested;
        // completion comes back through the listener above.
        wechat.showUser(null);
    }
    String unionid;
    @Override
    public void cbGoBind(boolean success) {
        // On success, both the screen's user and the application-wide user get the union id, the
        // app user is saved, and payment continues directly with goWxBuy.
        if(success){
            user.setUnionId(unionid);
            XswApplication.APP.user.setUnionId(unionid);
            XswApplication.APP.saveUser();
            goWxBuy();
        }else {
            showMessage("微信绑定失败");
        }
    }

    private void goWxBuy(){
        btnPay.setEnabled(false);
        // Sends the user's union id, so a user without a bound WeChat account sends null here.
        ReqPrePay reqPrePay = new ReqPrePay(order.getOrderNo(),user.getUnionId(),payType);
        EncryMobUtil.encrypt(reqPrePay);
        mPresenter.wxPrePay(reqPrePay);
    }
    /*****************************************************************
     *
     * 微信支付
     *
     ****************************************************************/
    private IWXAPI api;

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // 5: 微信支付的回调
        if (resp.getType() == 5) {
            // errCode 0 is WeChat's success code. Other codes, such as a user cancel, fall to the
            // failure dialog and re-enable the pay button for a retry.
            if (resp.errCode == 0) {
                // Tells other screens holding coin balances to refresh before this one closes when
                // the dialog is dismissed.
                EventBus.getDefault().post(EventCoin.newRefreshEvent());
                AlertDialog alertDialog = new AlertDialog(context,"支付成功!");
                new XPopup.Builder(context)
                        .hasShadowBg(true)
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                finish();
                            }
                        })
                        .asCustom(alertDialog)
                        .show();//show操作会直接弹出

            } else {
                btnPay.setEnabled(true);
                // errStr is often empty, so the message falls back to the bare prefix.
                AlertDialog alertDialog = new AlertDialog(context,"支付失败 " + (TextUtils.isEmpty(resp.errStr)?"":resp.errStr));
                new XPopup.Builder(context)
                        .hasShadowBg(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(alertDialog)
                        .show();//show操作会直接弹出
            }
        }
    }
    /***************微信支付 end**************************************/

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPayComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("收银台");
        changeStatusBarColorToWhite();
        tvCancelBill.setVisibility(View.VISIBLE);

        user = XswApplication.APP.user;

        // The same app id is used again in cbWxPrePay. handleIntent dispatches a WeChat result
        // carried by the launch intent to onResp.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);

        // Without an order extra, the price and timer stay unset and submit never reaches a
        // prepay.
        order = (RechargeOrder)getIntent().getSerializableExtra("order");

        if(order != null){
            tvMoney.setText("" + order.getPrice());
            String createTime = order.getCreateTime();
            String curTime = order.getCurrentTime();
            // The countdown needs both timestamps. If either is missing, no timer runs and the
            // button stays enabled.
            if(!TextUtils.isEmpty(createTime) && !TextUtils.isEmpty(curTime)){
                startTimer(createTime,curTime);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent comes first so getIntent returns the newest intent. The WeChat result from an
        // already-open activity then reaches onResp.
        api.handleIntent(intent, this);
    }

    /**
     * stime is the order's creation time and etime the server's current time, both "yyyy-MM-dd
     * HH:mm:ss". Using the server clock for both keeps device clock drift out of the elapsed time.
     */
    public void startTimer(String stime, String etime) {
        //获取结束的时间并转换为毫秒数的形式
        try{
            SimpleDateFormat myFormatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            Date sd = myFormatter.parse(stime);
            Date ed = myFormatter.parse(etime);

            // Elapsed time since the order was created, e.g. created 10:00:00 and now 10:10:00
            // gives 600000 ms.
            Long temp = ed.getTime() - sd.getTime();
            LogUtil.d("Jordan", "倒计时位置：temp--->" + temp + " ed-->"+ ed.getTime()+ " sd-->"+ sd.getTime());

            // A negative gap or one of 30 minutes or more means the window has closed. The screen
            // then shows 00:00 and blocks payment without starting a timer.
            if(temp < 0 || allTimeLength - temp <= 0){
                tvTime.setText("00:00");
                btnPay.setEnabled(false);
                return;
            }else {
                // With 600000 ms elapsed this is 1800000 - 600000 = 1200000 ms, about 20 minutes
                // left.
                curTimeLength = allTimeLength - temp;
            }
        }catch (ParseException e){
            LogUtil.d("Jordan", "倒计时位置：" + e.getLocalizedMessage());
        }

        // Cancels a previous countdown so two timers never write to tvTime at once.
        if(mCountDownTimerUtils != null){
            mCountDownTimerUtils.cancel();
        }

        // Ticks once a second for the remaining window. onTick receives the time left, e.g.
        // 1199000 ms shown as 19:59.
        mCountDownTimerUtils = new CountDownTimer(curTimeLength, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat sd = new SimpleDateFormat ("mm:ss");
                // 剩余时长按时长格式化，不受本地时区影响
                sd.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The remaining time is at most 30 minutes, so minutes and seconds cover it
                // without an hour field.
                tvTime.setText(sd.format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // When the window runs out, the pay button stays disabled; no later code path
                // re-enables it on expiry.
                btnPay.setEnabled(false);
            }
        }.start();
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
        // A null message fails fast here instead of inside the toast helper.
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

    @Override
    protected void onDestroy() {
        // Cancelled before the base teardown so no tick touches views of a destroyed activity.
        if(mCountDownTimerUtils != null){
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void cbZfbPrePay(boolean success, ReturnResultExtend<String, Integer> result) {
        Integer resultIsValid = result.getCode();
        Integer payStatus = result.getResult();
        // Code 1 with result 0 is handled as an order the server already counts as paid. No Alipay
        // call is made, and the success dialog closes the screen.
        if(resultIsValid == 1 && payStatus == 0){
            EventBus.getDefault().post(EventCoin.newRefreshEvent());
            AlertDialog alertDialog = new AlertDialog(context,"支付成功!");
            new XPopup.Builder(context)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            finish();
                        }
                    })
                    .asCustom(alertDialog)
                    .show();//show操作会直接弹出

        }else{
            // Otherwise the data field is taken as the order string for the Alipay SDK. The
            // success flag is not checked on this path.
            final String orderInfo = result.getData();
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the payment flow ends, which is why it runs on the worker
                    // thread started below. The second argument asks the SDK to show its loading
                    // UI.
                    PayTask alipay = new PayTask(WXPayEntryActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The handler was created on the main thread, so handleMessage and its view
                    // updates run there rather than on the worker.
                    mHandler.sendMessage(msg);
                }
            };

            // 在子线程中调起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Turns the raw Alipay result map into a ZfbPayResult and shows the matching dialog; this path
     * does not post the coin refresh event.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    ZfbPayResult payResult = new ZfbPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AlertDialog alertDialog = new AlertDialog(context,"支付成功!");
                        new XPopup.Builder(context)
                                .hasShadowBg(true)
                                .dismissOnTouchOutside(false)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        finish();
                                    }
                                })
                                .asCustom(alertDialog)
                                .show();//show操作会直接弹出
                    } else {
                        // Any status other than 9000, including a user cancel, re-enables the
                        // button so the user can try again.
                        btnPay.setEnabled(true);
                        //支付失败
                        AlertDialog alertDialog = new AlertDialog(context,"支付失败 " + payResult);
                        new XPopup.Builder(context)
                                .hasShadowBg(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(alertDialog)
                                .show();//show操作会直接弹出
                    }
                    break;
                }
                // No code in this screen sends this flag, so the branch only parses and discards
                // an auth result.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    ZfbAuthResult authResult = new ZfbAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 授权结果目前不做处理
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    public void cbWxPrePay(boolean success, ReturnResultExtend<WxPrePay, Integer> result) {
        // All three result fields are read up front; success decides the branch, and code and
        // result only matter when no prepay data came back.
        WxPrePay wxPrePay = result.getData();
        String msg = result.getMsg();
        Integer code = result.getCode();
        int code3 = result.getResult();
        if(success) {
            if (wxPrePay != null) {
                // A separate IWXAPI is created and registered before each payment. If registration
                // fails, the user is told and the button is re-enabled.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", false);
                // 将该app注册到微信
                boolean isSuccess = msgApi.registerApp("WX_APP_ID_PLACEHOLDER");

                if (isSuccess) {
                    PayReq request = new PayReq();
                    // Each PayReq field is copied from the server's prepay data; the package value
                    // is the constant the payment client expects.
                    request.appId = wxPrePay.getAppId();
                    request.partnerId = wxPrePay.getPartnerId();
                    request.prepayId = wxPrePay.getPrepayId();

                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = wxPrePay.getNonceStr();
                    request.timeStamp = wxPrePay.getTimeStamp();

                    // A TreeMap keeps the keys in ascending order, so the parameters reach
                    // createSign sorted by name, matching the lowercase keys the sign is built
                    // over.
                    SortedMap<Object, Object> finalpackage = new TreeMap<Object, Object>();
                    finalpackage.put("appid", request.appId);
                    finalpackage.put("partnerid", request.partnerId);
                    finalpackage.put("prepayid", request.prepayId);
                    finalpackage.put("timestamp", request.timeStamp);
                    finalpackage.put("noncestr", request.nonceStr);
                    finalpackage.put("package", request.packageValue);
                    // The sign is computed on the device with a key held in the app, then placed
                    // on the request before sending.
                    request.sign = PayCommonUtil.createSign("UTF-8", finalpackage, "WX_PAY_KEY_PLACEHOLDER");
                    // sendReq only hands the request to WeChat; the result arrives later in
                    // onResp, so the button stays disabled until then.
                    msgApi.sendReq(request);

                } else {
                    btnPay.setEnabled(true);
                    ToastUtils.showShortText("微信调起失败！");
                    LogUtil.d(TAG, "微信调起失败！");
                }
            } else {
                btnPay.setEnabled(true);
                // No prepay data but code 1 with result 0 is handled as already paid, mirroring
                // cbZfbPrePay. Any other combination only logs, leaving the button enabled.
                if(code3==0 && code==1){
                    EventBus.getDefault().post(EventCoin.newRefreshEvent());
                    AlertDialog alertDialog = new AlertDialog(context,"支付成功!");
                    new XPopup.Builder(context)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    finish();
                                }
                            })
                            .asCustom(alertDialog)
                            .show();//show操作会直接弹出
                }
                LogUtil.d(TAG, "订单信息为空！" + (!TextUtils.isEmpty(msg) ? msg : ""));
            }
        } else {
            // A failed request re-enables the button and shows the server's message when there is
            // one.
            btnPay.setEnabled(true);
            ToastUtils.showShortText("操作失败！" + (TextUtils.isEmpty(msg)?"":msg));
            LogUtil.d(TAG, "操作失败！" + (!TextUtils.isEmpty(msg) ? msg : ""));
        }
    }
}
