/*
 * Hooks the dialog's onClick to three views, tvProCancel, tvDirCancel and ivClose, and unhooks
 * them in unbind without touching any dialog field. onClick receives the tapped view, and that
 * view is the only thing that tells the three apart. Construct once, then unbind once.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Routes CancelAskDialog's taps to onClick; unbind clears them.
 */
public class CancelAskDialog_ViewBinding implements Unbinder {
  private CancelAskDialog target;

  private View tvProCancelView;
  private View tvDirCancelView;
  private View ivCloseView;

  @UiThread
  public CancelAskDialog_ViewBinding(CancelAskDialog target) {
    this(target, target);
  }

  @UiThread
  public CancelAskDialog_ViewBinding(final CancelAskDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws during construction if its id is missing, so the binder is never left
    // with a null view to unhook later.
    view = Utils.findRequiredView(source, R.id.tvProCancel, "method 'onClick'");
    tvProCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDirCancel, "method 'onClick'");
    tvDirCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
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
    // The null check turns a repeated unbind into a clear IllegalStateException instead of a
    // failure on an already nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvProCancelView.setOnClickListener(null);
    tvProCancelView = null;
    tvDirCancelView.setOnClickListener(null);
    tvDirCancelView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
