/*
 * Connects MyIncomeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view in source and casts it into the matching field. It gives
 * tvIncomeData, tvTime, tvTx and tvSearch debouncing listeners that call allClick, and keeps those
 * four views here. unbind reverses this: it clears the fields, detaches the listeners and then
 * runs the base cleanup, and it can run only once.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MyIncomeActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Set to null by unbind and used as the guard against unbinding twice.
   */
  private MyIncomeActivity target;

  private View viewTvIncomeData;

  private View viewTvTime;

  private View viewTvTx;

  private View viewTvSearch;

  /**
   * Uses the window's decor view as the search root, so every bound view must be inside the
   * activity's window.
   */
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is missing, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvIncomeData, "field 'tvIncomeData' and method 'allClick'");
    target.tvIncomeData = Utils.castView(view, R.id.tvIncomeData, "field 'tvIncomeData'", TextView.class);
    viewTvIncomeData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tvAllIncome, "field 'tvAllIncome'", TextView.class);
    target.tvMayWithdraw = Utils.findRequiredViewAsType(source, R.id.tvMayWithdraw, "field 'tvMayWithdraw'", TextView.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'allClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTx, "field 'tvTx' and method 'allClick'");
    target.tvTx = Utils.castView(view, R.id.tvTx, "field 'tvTx'", TextView.class);
    viewTvTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tvReview, "field 'tvReview'", TextView.class);
    target.tvHasGet = Utils.findRequiredViewAsType(source, R.id.tvHasGet, "field 'tvHasGet'", TextView.class);
    // tvSearch has no field in the activity, so only its view and listener are kept.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'allClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyIncomeActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncomeData = null;
    target.tvAllIncome = null;
    target.tvMayWithdraw = null;
    target.stlTab = null;
    target.vpTabContent = null;
    target.tvTime = null;
    target.tvTx = null;
    target.tvReview = null;
    target.tvHasGet = null;

    // Removing the listeners stops the views from holding references back to the activity.
    viewTvIncomeData.setOnClickListener(null);
    viewTvIncomeData = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvTx.setOnClickListener(null);
    viewTvTx = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;

    // The base cleanup runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
