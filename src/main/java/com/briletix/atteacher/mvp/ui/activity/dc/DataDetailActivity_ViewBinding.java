/*
 * Wires DataDetailActivity's layout into its fields and its click handler through ButterKnife's
 * helpers. The constructor looks up each view by id, fails if any view is absent or of the wrong
 * type, and routes clicks on t1–t6 to allClick. The six clicked views are kept so that unbind can
 * detach their listeners; unbind then nulls every bound field and releases the parent binding. The
 * parent constructor runs first, so its bindings exist before these ones.
 */
package com.briletix.atteacher.mvp.ui.activity.dc;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class DataDetailActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. It is cleared first in unbind, so a second call fails
   * instead of touching released views.
   */
  private DataDetailActivity target;

  /**
   * t1View to t6View are held only so their click listeners can be removed in unbind.
   */
  private View t1View;

  private View t2View;

  private View t3View;

  private View t4View;

  private View t5View;

  private View t6View;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public DataDetailActivity_ViewBinding(DataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataDetailActivity_ViewBinding(DataDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or if the view is not of the
    // given class. The quoted text names the field in that error.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.lineChartAdd = Utils.findRequiredViewAsType(source, R.id.lineChartAdd, "field 'lineChartAdd'", LineChart.class);
    target.rvLabel1 = Utils.findRequiredViewAsType(source, R.id.rvLabel1, "field 'rvLabel1'", RecyclerView.class);
    target.rvLabel2 = Utils.findRequiredViewAsType(source, R.id.rvLabel2, "field 'rvLabel2'", RecyclerView.class);
    target.tvAllTips = Utils.findRequiredViewAsType(source, R.id.tvAllTips, "field 'tvAllTips'", TextView.class);
    target.tvAddTips = Utils.findRequiredViewAsType(source, R.id.tvAddTips, "field 'tvAddTips'", TextView.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rbWeek, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
    target.rbYear = Utils.findRequiredViewAsType(source, R.id.rbYear, "field 'rbYear'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rgAll, "field 'rgAll'", RadioGroup.class);
    target.rbAddWeek = Utils.findRequiredViewAsType(source, R.id.rbAddWeek, "field 'rbAddWeek'", RadioButton.class);
    target.rbAddMonth = Utils.findRequiredViewAsType(source, R.id.rbAddMonth, "field 'rbAddMonth'", RadioButton.class);
    target.rbAddYear = Utils.findRequiredViewAsType(source, R.id.rbAddYear, "field 'rbAddYear'", RadioButton.class);
    target.rgAdd = Utils.findRequiredViewAsType(source, R.id.rgAdd, "field 'rgAdd'", RadioGroup.class);
    // The same six ids t1–t6 are bound twice: here as click targets, and again below as the
    // entries of textViewList.
    View view;
    view = Utils.findRequiredView(source, R.id.t1, "method 'allClick'");
    t1View = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted back to
    // the main thread, so a fast double tap calls allClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through as p0, so allClick can tell the six views apart by
        // their ids.
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t2, "method 'allClick'");
    t2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t3, "method 'allClick'");
    t3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t4, "method 'allClick'");
    t4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t5, "method 'allClick'");
    t5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t6, "method 'allClick'");
    t6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // listFilteringNull builds the list in the order t1..t6 and drops nulls. Each lookup is
    // required and throws rather than returning null, so all six are present and index 0 holds t1,
    // index 5 holds t6.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.t1, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t2, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t3, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t4, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t5, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.t6, "field 'textViewList'", TextView.class));
    // Indexes 0..5 hold v1..v6, the same order as textViewList.
    target.viewList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.v1, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.v2, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.v3, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.v4, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.v5, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.v6, "field 'viewList'"));
  }

  /**
   * Releases the activity's view references and listeners. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    DataDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.lineChart = null;
    target.lineChartAdd = null;
    target.rvLabel1 = null;
    target.rvLabel2 = null;
    target.tvAllTips = null;
    target.tvAddTips = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.rgAll = null;
    target.rbAddWeek = null;
    target.rbAddMonth = null;
    target.rbAddYear = null;
    target.rgAdd = null;
    target.textViewList = null;
    target.viewList = null;

    // The stored view references are used here because textViewList, which holds the same views,
    // has just been cleared.
    t1View.setOnClickListener(null);
    t1View = null;
    t2View.setOnClickListener(null);
    t2View = null;
    t3View.setOnClickListener(null);
    t3View = null;
    t4View.setOnClickListener(null);
    t4View = null;
    t5View.setOnClickListener(null);
    t5View = null;
    t6View.setOnClickListener(null);
    t6View = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
