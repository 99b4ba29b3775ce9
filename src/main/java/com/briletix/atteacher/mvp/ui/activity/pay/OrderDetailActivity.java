/*
 * Shows one bill record. It reads moduleId and orderId from the Intent, then sets the state text,
 * icon and bottom area for some module ids. It grows the amount row with a height animation and
 * requests the bill detail straight from RetrofitManager; setupActivityComponent injects nothing.
 * The response fills the serial number and, for modules 1006 and 1008, the amount and other
 * fields. The copy button puts the shown serial text on the clipboard.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.retrofit.uitls.BaseParams;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ConsumeLogDetailBean;
import com.briletix.atteacher.mvp.model.entity.LogBean;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

import java.util.Map;

import timber.log.Timber;

/**
 * 明细详情
 */
public class OrderDetailActivity extends XswBaseActivity {

  @BindView(R.id.tvState)
  TextView tvState;
  @BindView(R.id.tvCode)
  TextView tvCode;
  @BindView(R.id.tvCopy)
  TextView tvCopy;
  @BindView(R.id.tvNum)
  TextView tvNum;
  @BindView(R.id.tvTime)
  TextView tvTime;
  @BindView(R.id.tvPay)
  TextView tvPay;
  @BindView(R.id.tvGetCoin)
  TextView tvGetCoin;
  @BindView(R.id.ivCenter)
  ImageView ivCenter;
  @BindView(R.id.llNum)
  LinearLayout llNum;
  @BindView(R.id.llBottom)
  LinearLayout llBottom;

  int moduleId = 0;
  int orderId = 0;
  int stuId = 0;

  /**
   * Copies whatever tvCode shows; after initUI, that is the label text followed by the coin
   * number.
   */
  @OnClick({R.id.tvCopy})
  public void onAllClick(View view) {
    switch (view.getId()) {
      case R.id.tvCopy:
        copy(tvCode.getText().toString());
        ToastUtils.showShortText("复制成功");
        break;
    }
  }

  private void copy(String data) {
    //获取剪贴板管理器：
    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // 创建普通字符型ClipData
    ClipData mClipData = ClipData.newPlainText(null, data);
    // 将ClipData内容放到系统剪贴板里。
    cm.setPrimaryClip(mClipData);
  }

  /**
   * A missing or 0 moduleId makes initData stop after a toast, so the detail request is never
   * sent.
   */
  public static void goBillDetailActivity(Context context, int moduleId, int orderId) {
    Intent intent = new Intent(context, OrderDetailActivity.class);
    intent.putExtra("moduleId", moduleId);
    intent.putExtra("orderId", orderId);
    context.startActivity(intent);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_order_detail;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    initHeadTitle("订单详情");
    AppUser user = XswApplication.APP.user;
    if (user != null) {
      stuId = user.getId();
    }
    Intent intent = getIntent();
    moduleId = intent.getIntExtra("moduleId", 0);
    orderId = intent.getIntExtra("orderId", 0);

    // Returning here skips the animation and the request, leaving the layout's default content on
    // screen.
    if (moduleId == 0) {
      ToastUtils.showShortText("模块参数不正确");
      return;
    }

    // Only 1006, 1008 and 1009 change the view here; for any other id, state stays null and
    // tvState keeps its layout text.
    String state = null;
    switch (moduleId) {
      case 1001:
        break;
      case 1002:
        break;
      case 1003:
        break;
      case 1004:
        break;
      case 1005:
        break;
      case 1006:
        state = "支付成功！";
        ivCenter.setImageResource(R.drawable.pay_log);
        break;
      case 1007:
        break;
      case 1008:
        state = "签到成功";
        llBottom.setVisibility(View.GONE);
        ivCenter.setImageResource(R.drawable.sign_log);
        break;
      case 1009:
        state = "活动收益";
        llBottom.setVisibility(View.GONE);
        ivCenter.setImageResource(R.drawable.activity_log);
        break;
    }

    //加入动画
    llNum.post(new Runnable() {
      @Override
      public void run() {
        changeViewHeightAnimatorStart(llNum,0,llNum.getMeasuredHeight());
      }
    });


    if (!TextUtils.isEmpty(state)) {
      tvState.setText(state);
    }
    // stuId is sent as "0" when no user is logged in.
    Map<String, String> map = BaseParams.createParams();
    map.put("stuId", stuId + "");
    map.put("id", orderId + "");
    RetrofitManager
        .getInstance()
        .mApis
        .getBillDetail(map)
        .compose(RxScheduler.Obs_io_main())
        .compose(RxLifecycleUtils.bindToLifecycle(this))
        .subscribe(res -> {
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

  private void initUI(ConsumeLogDetailBean result) {
    if (result == null) {
      return;
    }
    tvCode.setText("流水号：" + result.getLog().getCoinNo());

    switch (moduleId) {
      case 1001:
        break;
      case 1002:
        break;
      case 1003:
        break;
      case 1004:
        break;
      case 1005:
        break;
      case 1006:
        LogBean logBean = result.getLog();
        if (logBean != null) {
          // The span enlarges only the first character, the currency sign, to 16dp; a money value
          // of 30 shows as "¥ 30".
          SpannableString spannableString = new SpannableString("¥ " + logBean.getMoney());
          spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          tvNum.setText(spannableString);
          tvTime.setText("下单时间：" + logBean.getCreateTime());
          tvGetCoin.setText(logBean.getCoin() + logBean.getAppend() + "学币");
          // Types 1, 2 and 6 each set a payment label; type 4 and any other value leave tvPay
          // unchanged.
          switch (logBean.getPayType()) {
            case 1:
              tvPay.setText("支付宝支付");
              break;
            case 2:
              tvPay.setText("微信支付");
              break;
            case 4:
              break;
            case 6:
              tvPay.setText("苹果内购");
              break;
          }
        }
        break;
      case 1007:
        break;
      case 1008:
        tvNum.setText("+" + result.getLog().getCredit() + "学分");
        break;
    }
  }

  /**
   * 开始动画
   *
   * @param start
   * @param end
   */
  public void changeViewHeightAnimatorStart(View view, int start, int end) {
    // Skips a null view or a negative bound. Otherwise it rewrites the layout height on every
    // frame for 1000 ms, so the view ends at a fixed height of end (0 to 120 ends at 120) rather
    // than its earlier setting.
    if (view != null && start >= 0 && end >= 0) {
      ValueAnimator animator = ValueAnimator.ofInt(start, end);
      animator.setDuration(1000);
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          ViewGroup.LayoutParams lp = view.getLayoutParams();
          lp.height = (int) animation.getAnimatedValue();
          view.setLayoutParams(lp);
        }
      });
      animator.start();
    }
  }
}
