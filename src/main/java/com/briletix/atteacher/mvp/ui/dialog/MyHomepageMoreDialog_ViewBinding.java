/*
 * Connects a MyHomepageMoreDialog to its layout. Two LinearLayouts go into the dialog's llTop and
 * llBottom fields, and taps on the tvCancel, tvBlack, tvReport and tvShare views go to the
 * dialog's onClick with the tapped view. The layouts are bound before any listener, so a missing
 * layout fails before anything clickable is wired. unbind, allowed once, nulls both fields and
 * removes all four listeners.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds MyHomepageMoreDialog's views and routes its taps to onClick; unbind clears them.
 */
public class MyHomepageMoreDialog_ViewBinding implements Unbinder {
  private MyHomepageMoreDialog target;

  private View tvCancelView;
  private View tvBlackView;
  private View tvReportView;
  private View tvShareView;

  @UiThread
  public MyHomepageMoreDialog_ViewBinding(MyHomepageMoreDialog target) {
    // The dialog itself is the root searched for ids.
    this(target, target);
  }

  @UiThread
  public MyHomepageMoreDialog_ViewBinding(final MyHomepageMoreDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if llTop is absent or not a LinearLayout.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    // The debounce is shared by every bound view, so two taps before the posted reset, even on
    // different views, produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBlack, "method 'onClick'");
    tvBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReport, "method 'onClick'");
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'onClick'");
    tvShareView = view;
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
    // The local copy lets the fields be cleared after the binder's own reference is dropped.
    MyHomepageMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the dialog from holding the layouts after unbind.
    target.llTop = null;
    target.llBottom = null;

    // Each listener is removed before its view reference is dropped.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvBlackView.setOnClickListener(null);
    tvBlackView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
