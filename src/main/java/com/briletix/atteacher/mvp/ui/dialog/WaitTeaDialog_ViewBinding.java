/*
 * Binds a WaitTeaDialog's circular progress view and time label onto the dialog and forwards
 * cancel taps to its onClick. unbind nulls both fields and removes the listener; a second call
 * throws.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.view.circleprogressview.CircleProgressView;

import com.briletix.faqs.student.R;

/**
 * Binds WaitTeaDialog's views and routes its taps to onClick; unbind clears them.
 */
public class WaitTeaDialog_ViewBinding implements Unbinder {
  private WaitTeaDialog target;

  private View tvCancelView;

  @UiThread
  public WaitTeaDialog_ViewBinding(WaitTeaDialog target) {
    this(target, target);
  }

  @UiThread
  public WaitTeaDialog_ViewBinding(final WaitTeaDialog target, View source) {
    this.target = target;

    View view;
    // The layout must hold a CircleProgressView under time_cpv; any other type makes the lookup
    // throw.
    target.timeCpv = Utils.findRequiredViewAsType(source, R.id.time_cpv, "field 'timeCpv'", CircleProgressView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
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
    WaitTeaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeCpv = null;
    target.tv_time = null;

    // Detaching the listener drops the view's hold on the callback, which itself holds the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
