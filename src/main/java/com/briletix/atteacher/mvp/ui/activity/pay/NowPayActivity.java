/*
 * Pays one order from the user's coin balance, optionally offsetting part of the price with
 * credits. initData reads the price and orderId from the launching Intent, shows the price, sets
 * up the item list and asks the presenter for the order detail, and onResume asks for the balance
 * each time the screen comes back. The presenter answers through cbGetOrderDetail, cbGetBalance
 * and cbGetDynamicPrice, which fill an "old" (no credit) and a "new" (with credit) set of price,
 * balance and remainder values. changePickState switches the screen between those two sets, and
 * goPay reads them. hasMoney, set only by cbGetBalance, decides whether payment is attempted, and
 * a successful payment posts a refresh event and closes the screen.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerNowPayComponent;
import com.briletix.atteacher.mvp.contract.NowPayContract;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Balance;
import com.briletix.atteacher.mvp.model.entity.ItemCartList;
import com.briletix.atteacher.mvp.model.entity.MyHomepageUserInfo;
import com.briletix.atteacher.mvp.model.entity.PayBean;
import com.briletix.atteacher.mvp.model.entity.PayDynamicPrice;
import com.briletix.atteacher.mvp.model.entity.ShopBean;
import com.briletix.atteacher.mvp.model.event.EventHasBuy;
import com.briletix.atteacher.mvp.presenter.NowPayPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.adapter.PayDetailAdapter;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NowPayActivity extends XswBaseActivity<NowPayPresenter> implements NowPayContract.View {

  @BindView(R.id.ivMore)
  ImageView ivMore;
  @BindView(R.id.tvCoin)
  TextView tvCoin;
  @BindView(R.id.tvBalance)
  TextView tvBalance;
  @BindView(R.id.tvGoRecharge)
  TextView tvGoRecharge;
  @BindView(R.id.llHint)
  LinearLayout llHint;
  @BindView(R.id.tvPay)
  TextView tvPay;
  @BindView(R.id.tvLast)
  TextView tvLast;
  @BindView(R.id.tvBefore)
  TextView tvBefore;
  @BindView(R.id.tvAfter)
  TextView tvAfter;
  @BindView(R.id.llPick)
  LinearLayout llPick;
  @BindView(R.id.ivPick)
  ImageView ivPick;
  @BindView(com.lxj.xpopupext.R.id.recyclerView)
  RecyclerView recyclerView;

  /**
   * Taken from the logged-in user in initData and sent with every presenter request; it stays 0
   * when nobody is logged in.
   */
  int stuId = 0;
  /**
   * False until cbGetBalance finds the balance covers the price; goPay only shows a toast while it
   * is false.
   */
  boolean hasMoney = false;
  /**
   * The no-credit set (price, balance, balance minus price) is computed in cbGetBalance; for
   * example, price "12" and balance "20" give 12.0, 20.0 and 8.0.
   */
  double payCoinOld = 0;
  double hasCoinOld = 0;
  double resCoinOld = 0;
  /**
   * The with-credit set comes from cbGetDynamicPrice. While payCoinNew is still 0, changePickState
   * treats it as not fetched and requests it again, so a returned total of 0 triggers a new
   * request on every pick.
   */
  double payCoinNew = 0;
  double hasCoinNew = 0;
  double resCoinNew = 0;

  /**
   * Credits usable on this order, from cbGetOrderDetail; a value of 0 or less hides the credit
   * row.
   */
  double credit = 0;
  boolean isPickCredit = false;
  AppUser user;
  PayDetailAdapter payAdapter;

  int orderId = 0;
  String price;

  /**
   * The price travels as a string because it is shown as-is and later parsed with
   * Double.parseDouble in cbGetBalance, which throws on non-numeric text.
   */
  public static void gotoNowPayActivity(Context context, String price, int id) {
    Intent intent = new Intent(context, NowPayActivity.class);
    intent.putExtra("price", price);
    intent.putExtra("orderId", id);
    ArmsUtils.startActivity(intent);
  }

  /**
   * The login check runs before the fast-click guard, so a logged-out user gets the prompt on
   * every tap, even rapid ones.
   */
  @OnClick({R.id.llPick, R.id.tvGoRecharge, R.id.tvPay})
  public void allClick(View view) {
    if (user == null) {
      ToastUtils.showShortText("请先登录");
      return;
    }
    if (FastClickUtil.isFastClick()) {
      return;
    }
    super.onClick(view);
    switch (view.getId()) {
      case R.id.tvPay:
        goPay();
        break;
      case R.id.llPick:
        changePickState();
        break;
      case R.id.tvGoRecharge:
        ArmsUtils.startActivity(RechargeActivity.class);
        break;
    }
  }

  /**
   * Each tap flips the credit choice. Turning it on shows the cached with-credit values or
   * requests them. Turning it off restores the no-credit values, which print as doubles (price
   * "12" shows as "12.0").
   */
  private void changePickState() {
    isPickCredit = !isPickCredit;
    if (isPickCredit) {
      ivPick.setImageResource(R.drawable.choose);
      if (payCoinNew > 0) {
        tvCoin.setText(payCoinNew + "");
        tvBalance.setText(hasCoinNew + "");
        tvLast.setText(resCoinNew + "");
      } else {
        mPresenter.getDynamicPrice(orderId, stuId, credit);
      }
    } else {
      ivPick.setImageResource(R.drawable.duihao_dangezhifu);
      tvCoin.setText(payCoinOld + "");
      tvBalance.setText(hasCoinOld + "");
      tvLast.setText(resCoinOld + "");
    }
  }

  private void goPay() {
    if (hasMoney) {
      if (isPickCredit) {
        // Sends the credit-adjusted total together with the credit amount, while hasMoney still
        // comes from the no-credit comparison made in cbGetBalance.
        mPresenter.goPay(orderId, stuId, payCoinNew, credit);
      } else {
        mPresenter.goPay(orderId, stuId);
      }
    } else {
      showMessage("余额不足，请先充值");
    }
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerNowPayComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_now_pay;
  }

  /**
   * The user is read first so stuId is set before getOrderDetail, and setView runs before the
   * request because cbGetOrderDetail fills payAdapter.
   */
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    initWhiteHeadTitle("支付");
    user = XswApplication.APP.user;
    if (user != null) {
      stuId = user.getId();
    }
    Intent intent = getIntent();
    price = intent.getStringExtra("price");
    orderId = intent.getIntExtra("orderId", 0);
    setView();
    mPresenter.getOrderDetail(orderId, stuId);

  }

  @Override
  protected void onResume() {
    super.onResume();
    mPresenter.getBalance(stuId);
  }

  private void setView() {
    tvCoin.setText(price);
    initRecyclerView();
  }

  /**
   * genGroup only builds ShopBeans whose author is non-null, so getAuthor() is used here without a
   * check; a missing certify block just ignores the tap.
   */
  private void initRecyclerView() {
    payAdapter = new PayDetailAdapter();
    ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    recyclerView.setAdapter(payAdapter);
    payAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickUtil.isFastClick()) {
          return;
        }
        ShopBean bean = (ShopBean) adapter.getItem(position);
        switch (view.getId()) {
          case R.id.ivMore:
            MyHomepageUserInfo.CertifyBean authorBean = bean.getAuthor().getCertify();
            if (authorBean == null) {
              return;
            }
            new AllRoleHomePageActivity.Builder(authorBean.getStuId())
                .startActivity(context);
            break;
        }
      }
    });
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
  public void showMessage(@NonNull String message) {
    ToastUtils.showShortText(message);
  }

  @Override
  public void cbGetBalance(Balance res) {
    if (res == null) {
      return;
    }
    String coin = res.getCoinOwn();
    tvBalance.setText(coin);

    payCoinOld = Double.parseDouble(price);
    hasCoinOld = Double.parseDouble(coin);
    resCoinOld = hasCoinOld - payCoinOld;
    tvLast.setText(resCoinOld + "");
    if (resCoinOld < 0) {
      openBuyHintDialog();
      hasMoney = false;
    } else {
      hasMoney = true;
    }
  }

  /**
   * The dialog can't be closed by touching outside it. On dismissal, a submit goes to
   * RechargeActivity and any other close finishes this screen.
   */
  private void openBuyHintDialog() {
    CommonDialog dialog = new CommonDialog(context, "", "当前余额不足", "取消", "去充值");
    new XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .setPopupCallback(new SimpleCallback() {
          @Override
          public void onDismiss() {
            if (dialog.isSubmit) {
              ArmsUtils.startActivity(RechargeActivity.class);
            } else {
              finish();
            }
          }
        })
        .asCustom(dialog)
        .show();
  }

  /**
   * Only success acts; on failure the screen stays open, with no message from this method.
   */
  @Override
  public void cbGoPay(boolean isOk) {
    if (isOk) {
      EventBus.getDefault().post(EventHasBuy.newRefreshEvent());
      finish();
    }
  }

  @Override
  public void cbGetOrderDetail(PayBean res) {
    if (res == null) {
      return;
    }
    credit = res.getCreditCanPay();
    if (credit <= 0) {
      llPick.setVisibility(View.GONE);
    } else {
      tvBefore.setText("可用" + credit + "学分抵用");
      tvAfter.setText(res.getCreditCanPayCoin() + "学币");
    }
    List<ShopBean> data = genGroup(res.getList());
    payAdapter.setNewData(data);
  }

  @Override
  public void cbGetDynamicPrice(PayDynamicPrice res) {
    if (res == null) {
      return;
    }
    payCoinNew = res.getPriceTotal();
    hasCoinNew = res.getCoinBalance();
    resCoinNew = res.getCoinBalanceAfterPay();
    tvCoin.setText(payCoinNew + "");
    tvBalance.setText(hasCoinNew + "");
    tvLast.setText(resCoinNew + "");
  }


  /**
   * Groups cart items by the author's nickname and drops items without an author. Input A1, B1, A2
   * gives groups A:[A1, A2] and B:[B1]. Items keep their input order inside a group, but the
   * groups come out in HashMap order. Different authors sharing a nickname are merged under the
   * first item's author.
   */
  private List<ShopBean> genGroup(List<ItemCartList> list) {
    if (list == null) {
      return null;
    }
    List<ShopBean> beans = new ArrayList<>();

    HashMap<String, List<ItemCartList>> allPhotosTemp = new HashMap<>();
    for (ItemCartList item : list) {
      MyHomepageUserInfo bean = item.getAuthor();
      if (bean != null) {
        if (allPhotosTemp.containsKey(bean.getNickName())) {
          List<ItemCartList> data = allPhotosTemp.get(bean.getNickName());
          data.add(item);
        } else {
          List<ItemCartList> data = new ArrayList<>();
          data.add(item);
          allPhotosTemp.put(bean.getNickName(), data);
        }
      }
    }
    for (Map.Entry<String, List<ItemCartList>> entry : allPhotosTemp.entrySet()) {
      ShopBean member = new ShopBean();
      member.setAuthor(entry.getValue().get(0).getAuthor());
      member.setItems(entry.getValue());
      beans.add(member);
    }
    return beans;
  }
}
