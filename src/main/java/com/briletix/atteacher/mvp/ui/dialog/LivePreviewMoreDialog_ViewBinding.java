/*
 * Routes taps on a LivePreviewMoreDialog's edit, delete and cancel views to the dialog's onClick,
 * which receives the tapped view. The binder keeps the three views for unbind, which removes their
 * listeners and may be called once. A second call throws IllegalStateException.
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
 * Routes LivePreviewMoreDialog's taps to onClick; unbind clears them.
 */
public class LivePreviewMoreDialog_ViewBinding implements Unbinder {
  private LivePreviewMoreDialog target;

  private View tvEditView;
  private View tvDelView;
  private View tvCancelView;

  @UiThread
  public LivePreviewMoreDialog_ViewBinding(LivePreviewMoreDialog target) {
    // Looks up the ids inside the dialog itself.
    this(target, target);
  }

  @UiThread
  public LivePreviewMoreDialog_ViewBinding(final LivePreviewMoreDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.tvEdit, "method 'onClick'");
    tvEditView = view;
    // Debounced together with every other bound view, so two quick taps, such as a double tap on
    // edit or edit then delete before the reset runs, call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDel, "method 'onClick'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners means the views no longer reference the dialog.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
