/*
 * Stores TeaApproveActivity's step header and next button and routes a debounced tap on the button
 * to allClick. The button's view is kept here so unbind can remove its listener after the two
 * activity fields are nulled. The superclass binding is built first and cleared last.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds TeaApproveActivity's views and routes its taps to allClick; unbind clears them.
 */
public class TeaApproveActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private TeaApproveActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View btNextView;

  @UiThread
  public TeaApproveActivity_ViewBinding(TeaApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaApproveActivity_ViewBinding(final TeaApproveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    // bt_next is both a field and a click target, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'allClick'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", TextView.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeaApproveActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_step = null;
    target.bt_next = null;

    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}
