/*
 * Connects IncomeDataActivity to its layout: the constructor looks up each view by id and stores
 * it in the matching activity field, and routes clicks on tvDetial, lls and lle to onAllClick.
 * unbind reverses this by clearing the fields and removing the listeners, and it can run only
 * once.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class IncomeDataActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private IncomeDataActivity target;

  private View tvDetialView;
  private View llsView;
  private View lleView;

  public IncomeDataActivity_ViewBinding(IncomeDataActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeDataActivity_ViewBinding(final IncomeDataActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.lineChartAdd = Utils.findRequiredViewAsType(source, R.id.lineChartAdd, "field 'lineChartAdd'", LineChart.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rbWeek, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
    target.rbYear = Utils.findRequiredViewAsType(source, R.id.rbYear, "field 'rbYear'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rgAll, "field 'rgAll'", RadioGroup.class);
    target.rbAddWeek = Utils.findRequiredViewAsType(source, R.id.rbAddWeek, "field 'rbAddWeek'", RadioButton.class);
    target.rbAddMonth = Utils.findRequiredViewAsType(source, R.id.rbAddMonth, "field 'rbAddMonth'", RadioButton.class);
    target.rbAddYear = Utils.findRequiredViewAsType(source, R.id.rbAddYear, "field 'rbAddYear'", RadioButton.class);
    target.rgAdd = Utils.findRequiredViewAsType(source, R.id.rgAdd, "field 'rgAdd'", RadioGroup.class);
    View view = Utils.findRequiredView(source, R.id.tvDetial, "field 'tvDetial' and method 'onAllClick'");
    target.tvDetial = Utils.castView(view, R.id.tvDetial, "field 'tvDetial'", TextView.class);
    tvDetialView = view;
    // Butter Knife's debouncing listener drops a repeat tap that arrives before the previous one
    // has been handled, then calls onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    // lls and lle have no field in the activity; their views are kept here only so that unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.lls, "method 'onAllClick'");
    llsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lle, "method 'onAllClick'");
    lleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeDataActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.lineChartAdd = null;
    target.ivMore = null;
    target.tvCoin = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.rgAll = null;
    target.rbAddWeek = null;
    target.rbAddMonth = null;
    target.rbAddYear = null;
    target.rgAdd = null;
    target.tvDetial = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    tvDetialView.setOnClickListener(null);
    tvDetialView = null;
    llsView.setOnClickListener(null);
    llsView = null;
    lleView.setOnClickListener(null);
    lleView = null;

    super.unbind();
  }
}
