/*
 * Binds SubjectPickerDialog's ThreeRowLinkageView into its linkage field, and forwards taps on
 * tvCancel and tvSubmit to onClick through debouncing listeners. The two buttons are kept here
 * only for unbind, which nulls linkage, detaches both listeners and may be called once.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.linkageLocal.ThreeRowLinkageView;
import com.briletix.faqs.student.R;

/**
 * Binds SubjectPickerDialog's views and routes its taps to onClick; unbind clears them.
 */
public class SubjectPickerDialog_ViewBinding implements Unbinder {
  private SubjectPickerDialog target;

  private View tvCancelView;
  private View tvSubmitView;

  @UiThread
  public SubjectPickerDialog_ViewBinding(SubjectPickerDialog target) {
    // The dialog is searched as its own source view.
    this(target, target);
  }

  @UiThread
  public SubjectPickerDialog_ViewBinding(final SubjectPickerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException unless the linkage id exists and is a
    // ThreeRowLinkageView.
    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", ThreeRowLinkageView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    // Cancel and submit both reach onClick, which must use the tapped view's id to decide between
    // them.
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
    // Holding the dialog in a local lets linkage be cleared after this.target is nulled.
    SubjectPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkage = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
