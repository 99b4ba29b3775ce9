/*
 * Binds a ProtocolDialog's content text and its cancel and submit buttons, stores all three on the
 * dialog, and points both buttons at the same onClick. The class keeps its own copies of the two
 * buttons so that unbind can detach their listeners after clearing the dialog's fields; unbind
 * throws if it runs twice.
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
 * Binds ProtocolDialog's views and routes its taps to onClick; unbind clears them.
 */
public class ProtocolDialog_ViewBinding implements Unbinder {
  private ProtocolDialog target;

  private View tvCancelView;
  private View tvSubmitView;

  @UiThread
  public ProtocolDialog_ViewBinding(ProtocolDialog target) {
    this(target, target);
  }

  @UiThread
  public ProtocolDialog_ViewBinding(final ProtocolDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // One lookup serves both the field and the listener: the view is found once, cast to TextView
    // for the dialog, and kept for unbinding. castView throws if the layout's view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    // The local copy lets the fields be cleared after this.target is nulled, so a repeat call
    // fails at the check that follows.
    ProtocolDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCancel = null;
    target.tvSubmit = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
