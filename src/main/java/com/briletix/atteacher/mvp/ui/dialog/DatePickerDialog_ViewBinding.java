/*
 * Stores a dialog's date picker and its cancel and finish text views into fields, and routes taps
 * on the two text views to onClick; unbind reverses all of it once. The cancel id comes from the
 * xpopupext library's R, while datePickerView and tv_finish come from the app's R, so the layout
 * mixes ids from both.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.defaults.view.DateTimePickerView;

import com.briletix.faqs.student.R;

/**
 * Binds DatePickerDialog's views and routes its taps to onClick; unbind clears them.
 */
public class DatePickerDialog_ViewBinding implements Unbinder {
  private DatePickerDialog target;

  private View tvCancelView;
  private View tvFinishView;

  @UiThread
  public DatePickerDialog_ViewBinding(DatePickerDialog target) {
    this(target, target);
  }

  @UiThread
  public DatePickerDialog_ViewBinding(final DatePickerDialog target, View source) {
    this.target = target;

    View view;
    target.datePickerView = Utils.findRequiredViewAsType(source, R.id.datePickerView, "field 'datePickerView'", DateTimePickerView.class);
    // Fetched as a plain View so the same instance can get the listener after castView checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, com.lxj.xpopupext.R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, com.lxj.xpopupext.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above rather than crash on the
    // view fields that were already cleared.
    this.target = null;

    target.datePickerView = null;
    target.tvCancel = null;
    target.tvFinish = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
