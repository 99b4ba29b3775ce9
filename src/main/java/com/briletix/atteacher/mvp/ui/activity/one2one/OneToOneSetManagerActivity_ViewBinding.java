/*
 * Connects the activity's layout to its fields and click handling. The constructor looks up each
 * required view by id and stores it in the activity's fields, and it attaches debouncing listeners
 * to four views, all of which call allClick. unbind reverses this by nulling the fields and
 * listeners, and it throws if called a second time.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class OneToOneSetManagerActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private OneToOneSetManagerActivity target;

  private View ivSwitchView;

  private View tvSelectScoreView;

  private View tvSelectTypeView;

  private View llAddTimeView;

  @UiThread
  public OneToOneSetManagerActivity_ViewBinding(OneToOneSetManagerActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneToOneSetManagerActivity_ViewBinding(final OneToOneSetManagerActivity target,
      View source) {
    // The base binding runs first, so the base activity's views are bound before this class's
    // views.
    super(target, source);
    this.target = target;

    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hScrollView, "field 'hScrollView'", HorizontalScrollView.class);
    target.hrecyclerView = Utils.findRequiredViewAsType(source, R.id.hrecyclerView, "field 'hrecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.etIntro, "field 'etIntro'", EditText.class);
    target.etCoin = Utils.findRequiredViewAsType(source, R.id.etCoin, "field 'etCoin'", EditText.class);
    View view;
    // ivSwitch and tvSelectScore are both fields and click targets, so the found view is cast into
    // the field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ivSwitch, "field 'ivSwitch' and method 'allClick'");
    target.ivSwitch = Utils.castView(view, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another one,
    // adding a second guard on top of the FastClickUtil check in allClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectScore, "field 'tvSelectScore' and method 'allClick'");
    target.tvSelectScore = Utils.castView(view, R.id.tvSelectScore, "field 'tvSelectScore'", TextView.class);
    tvSelectScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // tvSelectType and llAddTime are only click targets with no field in the activity, so they are
    // referenced only by this binding.
    view = Utils.findRequiredView(source, R.id.tvSelectType, "method 'allClick'");
    tvSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddTime, "method 'allClick'");
    llAddTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneToOneSetManagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hScrollView = null;
    target.hrecyclerView = null;
    target.recyclerView = null;
    target.tvTip = null;
    target.etIntro = null;
    target.etCoin = null;
    target.ivSwitch = null;
    target.tvSelectScore = null;

    // Clearing the listeners stops these views from keeping references to the activity after
    // unbinding.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    tvSelectScoreView.setOnClickListener(null);
    tvSelectScoreView = null;
    tvSelectTypeView.setOnClickListener(null);
    tvSelectTypeView = null;
    llAddTimeView.setOnClickListener(null);
    llAddTimeView = null;

    // The base binding is released last, after this class's own references are cleared.
    super.unbind();
  }
}
