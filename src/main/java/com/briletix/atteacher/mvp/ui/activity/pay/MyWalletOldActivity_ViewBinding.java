/*
 * Connects a MyWalletOldActivity to the views under a root view. The constructor sets up the base
 * binding first, then fetches each required view by id and stores it in the activity's fields. The
 * income label, recharge button, time label and coupon row get debouncing listeners that all call
 * the activity's allClick, which tells them apart by view id. unbind clears the eight activity
 * fields, detaches the four listeners and drops their views, then unbinds the base class; calling
 * it twice throws.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MyWalletOldActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MyWalletOldActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View tvMyIncomeView;

  private View btnRechargeView;

  private View tvTimeView;

  private View llCouponView;

  public MyWalletOldActivity_ViewBinding(MyWalletOldActivity target) {
    // Binding against the window's decor view searches ids across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletOldActivity_ViewBinding(final MyWalletOldActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view bound to both a field and the click method is looked up once, cast for the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tvMyIncome, "field 'tvMyIncome' and method 'allClick'");
    target.tvMyIncome = Utils.castView(view, R.id.tvMyIncome, "field 'tvMyIncome'", TextView.class);
    tvMyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'allClick'");
    target.btnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'allClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The coupon row has no activity field. It is held here only for its listener, and allClick
    // opens the coupon screen for it.
    view = Utils.findRequiredView(source, R.id.llCoupon, "method 'allClick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletOldActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyIncome = null;
    target.tvCoin = null;
    target.tvCoupon = null;
    target.btnRecharge = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.msvStatus = null;
    target.refreshLayout = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling the
    // unbound activity.
    tvMyIncomeView.setOnClickListener(null);
    tvMyIncomeView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;

    // The base binding is released last.
    super.unbind();
  }
}
