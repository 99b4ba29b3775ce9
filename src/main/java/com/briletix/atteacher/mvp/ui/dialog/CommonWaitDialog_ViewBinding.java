/*
 * Stores a dialog's tvTips text view in its field and sends taps on btnSubmit to onClick; unbind
 * clears both and may run only once.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds CommonWaitDialog's views and routes its taps to onClick; unbind clears them.
 */
public class CommonWaitDialog_ViewBinding implements Unbinder {
  private CommonWaitDialog target;

  /**
   * Held here because the dialog keeps no field for btnSubmit, yet unbind still has to remove its
   * listener.
   */
  private View btnSubmitView;

  @UiThread
  public CommonWaitDialog_ViewBinding(CommonWaitDialog target) {
    this(target, target);
  }

  @UiThread
  public CommonWaitDialog_ViewBinding(final CommonWaitDialog target, View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
    // The debouncing wrapper ignores a repeat tap that arrives before the first tap's re-enable is
    // posted, so one fast double tap calls onClick once.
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
    CommonWaitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
