/*
 * Base binding for XswBaseActivity, which several bindings here extend: it stores the optional
 * title text and routes a debounced tap on the back button to onClick. Subclass bindings call this
 * constructor first and this unbind last.
 */
package com.briletix.atteacher.mvp.ui.activity.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds XswBaseActivity's views and routes its taps to onClick; unbind clears them.
 */
public class XswBaseActivity_ViewBinding implements Unbinder {
  private XswBaseActivity target;

  private View btnActivityBackView;

  @UiThread
  public XswBaseActivity_ViewBinding(XswBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XswBaseActivity_ViewBinding(final XswBaseActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: a layout without tv_activity_title leaves the field null instead of
    // throwing.
    target.tv_activity_title = Utils.findOptionalViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    // The back button is required, so every layout bound through this class must contain
    // btn_activity_back.
    view = Utils.findRequiredView(source, R.id.btn_activity_back, "method 'onClick'");
    btnActivityBackView = view;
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
    XswBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;

    btnActivityBackView.setOnClickListener(null);
    btnActivityBackView = null;
  }
}
