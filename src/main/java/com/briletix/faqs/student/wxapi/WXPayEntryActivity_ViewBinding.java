/*
 * Fills WXPayEntryActivity's bill and payment-choice fields from views found under a root. The
 * base binding runs first. Five of them, tvCancelBill, llZfb, llWx, llFriend and btnPay, also send
 * taps to the activity's single onClick(View) through a debouncing listener. The binding keeps its
 * own references to those five views. That way unbind can clear the activity's fields first, then
 * detach the listeners, and finally unbind the base.
 */
package com.briletix.faqs.student.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds WXPayEntryActivity's views and routes its taps to onClick; unbind clears them.
 */
public class WXPayEntryActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private WXPayEntryActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still reach the clickable views after
   * those fields are nulled.
   */
  private View tvCancelBillView;
  private View llZfbView;
  private View llWxView;
  private View llFriendView;
  private View btnPayView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    // The base binding runs first, so the base class's views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming both the field and onClick. castView
    // then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvCancelBill, "field 'tvCancelBill' and method 'onClick'");
    target.tvCancelBill = Utils.castView(view, R.id.tvCancelBill, "field 'tvCancelBill'", TextView.class);
    tvCancelBillView = view;
    // A tap that arrives before the main thread re-enables clicks after the previous tap is
    // dropped, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_money and tv_time are display only and get no listener.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onClick'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onClick'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    llFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // All five listeners call the same onClick, which receives the tapped view and has to tell
    // them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelBill = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.llZfb = null;
    target.ivZfb = null;
    target.llWx = null;
    target.ivWx = null;
    target.llFriend = null;
    target.btnPay = null;

    // Each anonymous listener holds the activity, so removing the listeners keeps these views from
    // referring to it after unbinding.
    tvCancelBillView.setOnClickListener(null);
    tvCancelBillView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llFriendView.setOnClickListener(null);
    llFriendView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    // The base is unbound only after this class's fields and listeners are cleared.
    super.unbind();
  }
}
