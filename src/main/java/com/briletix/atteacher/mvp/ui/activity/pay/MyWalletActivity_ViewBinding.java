/*
 * Connects a MyWalletActivity to the views inside a given root. The constructor first sets up the
 * base binding. It then looks up each required view by id and stores it in the activity's fields.
 * The recharge button, time label and invoice view each get a debouncing listener that forwards to
 * the activity's allClick. unbind clears the activity's fields, detaches and drops those three
 * listener views, then unbinds the base class.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MyWalletActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MyWalletActivity target;

  /**
   * Each listener view is kept so unbind can detach its click listener. The invoice view is kept
   * only here, because it is bound to the click method and not to an activity field.
   */
  private View btnRechargeView;

  private View tvTimeView;

  private View tvInvoiceView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The root is the activity window's decor view, so each id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    super(target, source);

    // Holding the target lets unbind detect a second call.
    this.target = target;

    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'allClick'");
    target.btnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick.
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
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvInvoice, "method 'allClick'");
    tvInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.btnRecharge = null;
    target.tvTime = null;
    target.stlTab = null;
    target.vpTabContent = null;
    target.tvCoupon = null;

    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvInvoiceView.setOnClickListener(null);
    tvInvoiceView = null;

    // The base binding is released only after this class's own fields and listeners.
    super.unbind();
  }
}
