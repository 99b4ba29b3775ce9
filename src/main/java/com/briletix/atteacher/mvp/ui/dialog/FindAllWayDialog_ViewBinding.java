/*
 * Routes taps on four views of a FindAllWayDialog to the dialog's one onClick, which gets the
 * tapped view and decides what to do. Three ids come from the app's layout and the cancel id comes
 * from the popup library. The binder keeps each view only so unbind can remove its listener.
 * unbind works once, then throws.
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
 * Routes FindAllWayDialog's taps to onClick; unbind clears them.
 */
public class FindAllWayDialog_ViewBinding implements Unbinder {
  private FindAllWayDialog target;

  private View tvMessagesView;
  private View tvEmailView;
  private View tvManualView;
  private View tvCancelView;

  @UiThread
  public FindAllWayDialog_ViewBinding(FindAllWayDialog target) {
    // With no separate root, ids are looked up inside the dialog itself.
    this(target, target);
  }

  @UiThread
  public FindAllWayDialog_ViewBinding(final FindAllWayDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvMessages, "method 'onClick'");
    tvMessagesView = view;
    // Each listener wraps onClick in a debounce shared by all bound views, so of several taps
    // landing before the posted reset, only the first is delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmail, "method 'onClick'");
    tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvManual, "method 'onClick'");
    tvManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id belongs to the popup library, so the dialog's layout must contain a view with that
    // id, or binding throws.
    view = Utils.findRequiredView(source, com.lxj.xpopupext.R.id.tv_cancel, "method 'onClick'");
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvMessagesView.setOnClickListener(null);
    tvMessagesView = null;
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    tvManualView.setOnClickListener(null);
    tvManualView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
