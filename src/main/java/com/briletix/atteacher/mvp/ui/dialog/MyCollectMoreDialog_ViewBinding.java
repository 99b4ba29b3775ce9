/*
 * Sends taps on a MyCollectMoreDialog's cancel and delete views to the dialog's onClick with the
 * tapped view. Only the two view references are held, for unbind, which clears them once and
 * throws if called again.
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
 * Routes MyCollectMoreDialog's taps to onClick; unbind clears them.
 */
public class MyCollectMoreDialog_ViewBinding implements Unbinder {
  private MyCollectMoreDialog target;

  private View tvCancelView;
  private View tvDelCollectView;

  @UiThread
  public MyCollectMoreDialog_ViewBinding(MyCollectMoreDialog target) {
    // Searches the dialog's own view tree.
    this(target, target);
  }

  @UiThread
  public MyCollectMoreDialog_ViewBinding(final MyCollectMoreDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when its id is missing.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    // Debounced: repeated taps before the posted reset reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelCollect, "method 'onClick'");
    tvDelCollectView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching drops the listener that holds the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDelCollectView.setOnClickListener(null);
    tvDelCollectView = null;
  }
}
