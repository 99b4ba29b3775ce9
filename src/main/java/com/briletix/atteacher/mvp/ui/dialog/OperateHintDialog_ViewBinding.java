/*
 * Binds an OperateHintDialog to its layout. The content TextView goes into the dialog's tvContent
 * field, and taps on the close and approve views go to its onClick with the tapped view. unbind
 * runs once, clearing the field and both listeners.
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
 * Binds OperateHintDialog's views and routes its taps to onClick; unbind clears them.
 */
public class OperateHintDialog_ViewBinding implements Unbinder {
  private OperateHintDialog target;

  private View tvCloseView;
  private View tvGoApproveView;

  @UiThread
  public OperateHintDialog_ViewBinding(OperateHintDialog target) {
    // The dialog itself is the root searched for ids.
    this(target, target);
  }

  @UiThread
  public OperateHintDialog_ViewBinding(final OperateHintDialog target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException when tvContent is missing or not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    tvCloseView = view;
    // Debounced across all bound views, so a fast second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoApprove, "method 'onClick'");
    tvGoApproveView = view;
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
    OperateHintDialog target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the dialog no longer holds the view.
    target.tvContent = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvGoApproveView.setOnClickListener(null);
    tvGoApproveView = null;
  }
}
