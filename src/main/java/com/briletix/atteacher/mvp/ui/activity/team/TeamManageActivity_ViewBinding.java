/*
 * Connects TeamManageActivity's view fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, stores fifteen of them into the activity's fields, and
 * attaches a debouncing listener to nine clickable views, all of which forward to allClick. unbind
 * reverses this: it clears the activity's fields and the listeners, then lets the parent binding
 * clear its own part.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class TeamManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind fails.
   */
  private TeamManageActivity target;

  /**
   * Clickable views kept here only so that unbind can remove their listeners; four of them have no
   * field in the activity.
   */
  private View tvAllView;
  private View tvAddView;
  private View ivEditView;
  private View ivDownView;
  private View ivHeadView;
  private View tvNoticeEditView;
  private View tvMemberManagerView;
  private View tvSignView;
  private View tvOrgIncomeView;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity.
   */
  public TeamManageActivity_ViewBinding(TeamManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamManageActivity_ViewBinding(TeamManageActivity target, View source) {
    // The parent binding runs first, so base-class views are bound before this activity's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has a different type.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rbWeek, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
    target.rbYear = Utils.findRequiredViewAsType(source, R.id.rbYear, "field 'rbYear'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rgAll, "field 'rgAll'", RadioGroup.class);
    // Views that are both a field and a click target are found once, cast into the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'allClick'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener drops a click that follows another too closely; allClick then
    // applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'allClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'allClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDown, "field 'ivDown' and method 'allClick'");
    target.ivDown = Utils.castView(view, R.id.ivDown, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'allClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvPerNum = Utils.findRequiredViewAsType(source, R.id.tvPerNum, "field 'tvPerNum'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tvCheckNum, "field 'tvCheckNum'", TextView.class);
    target.tvNewAddNum = Utils.findRequiredViewAsType(source, R.id.tvNewAddNum, "field 'tvNewAddNum'", TextView.class);
    // These four views only route clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tvNoticeEdit, "method 'allClick'");
    tvNoticeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMemberManager, "method 'allClick'");
    tvMemberManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSign, "method 'allClick'");
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrgIncome, "method 'allClick'");
    tvOrgIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamManageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that touches these fields sees null.
    target.lineChart = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.rgAll = null;
    target.tvAll = null;
    target.tvAdd = null;
    target.ivEdit = null;
    target.ivDown = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvPerNum = null;
    target.tvCheckNum = null;
    target.tvNewAddNum = null;

    // Removing each listener drops the view's reference to the listener, which holds target.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNoticeEditView.setOnClickListener(null);
    tvNoticeEditView = null;
    tvMemberManagerView.setOnClickListener(null);
    tvMemberManagerView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvOrgIncomeView.setOnClickListener(null);
    tvOrgIncomeView = null;

    // The parent's bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
