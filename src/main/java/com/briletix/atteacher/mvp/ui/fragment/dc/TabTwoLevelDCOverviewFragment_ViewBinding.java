/*
 * Connects a TabTwoLevelDCOverviewFragment to the views of its inflated layout. The constructor
 * looks up each view by id in source and stores it in the matching fragment field, and unbind
 * releases those references. The fields are usable only between construction and unbind.
 */
package com.briletix.atteacher.mvp.ui.fragment.dc;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.briletix.faqs.student.R;

public class TabTwoLevelDCOverviewFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private TabTwoLevelDCOverviewFragment target;

  public TabTwoLevelDCOverviewFragment_ViewBinding(TabTwoLevelDCOverviewFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.rvNums = Utils.findRequiredViewAsType(source, R.id.rvNums, "field 'rvNums'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.lineChartAdd = Utils.findRequiredViewAsType(source, R.id.lineChartAdd, "field 'lineChartAdd'", LineChart.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rbWeek, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
    target.rbYear = Utils.findRequiredViewAsType(source, R.id.rbYear, "field 'rbYear'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rgAll, "field 'rgAll'", RadioGroup.class);
    target.rbAddWeek = Utils.findRequiredViewAsType(source, R.id.rbAddWeek, "field 'rbAddWeek'", RadioButton.class);
    target.rbAddMonth = Utils.findRequiredViewAsType(source, R.id.rbAddMonth, "field 'rbAddMonth'", RadioButton.class);
    target.rbAddYear = Utils.findRequiredViewAsType(source, R.id.rbAddYear, "field 'rbAddYear'", RadioButton.class);
    target.rgAdd = Utils.findRequiredViewAsType(source, R.id.rgAdd, "field 'rgAdd'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    TabTwoLevelDCOverviewFragment target = this.target;
    // A second unbind fails here, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be collected while the fragment itself
    // lives on.
    target.rvNums = null;
    target.lineChart = null;
    target.lineChartAdd = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.rgAll = null;
    target.rbAddWeek = null;
    target.rbAddMonth = null;
    target.rbAddYear = null;
    target.rgAdd = null;
  }
}
