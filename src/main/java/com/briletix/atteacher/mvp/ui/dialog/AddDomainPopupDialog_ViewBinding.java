/*
 * Binds the dialog's scroll view, horizontal list and three-row linkage view into its fields. It
 * sends taps on tvSubmit and tvCancel to the same onClick, which tells them apart by the view it
 * receives. The dialog is its own source, so lookups search its child views.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.linkageLocal.ThreeRowLinkageView;
import com.briletix.faqs.student.R;

/**
 * Binds AddDomainPopupDialog's views and routes its taps to onClick; unbind clears them.
 */
public class AddDomainPopupDialog_ViewBinding implements Unbinder {
  private AddDomainPopupDialog target;

  /**
   * Raw references to the clickable views, kept so unbind can remove their listeners.
   */
  private View tvSubmitView;
  private View tvCancelView;

  @UiThread
  public AddDomainPopupDialog_ViewBinding(AddDomainPopupDialog target) {
    // The dialog is both target and source.
    this(target, target);
  }

  @UiThread
  public AddDomainPopupDialog_ViewBinding(final AddDomainPopupDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is of another type, naming the field in
    // the message.
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hScrollView, "field 'hScrollView'", HorizontalScrollView.class);
    target.hrecyclerView = Utils.findRequiredViewAsType(source, R.id.hrecyclerView, "field 'hrecyclerView'", RecyclerView.class);
    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", ThreeRowLinkageView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local is reused for the next click target once the previous listener is set.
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
    AddDomainPopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind fail at the check above.
    this.target = null;

    target.hScrollView = null;
    target.hrecyclerView = null;
    target.linkage = null;

    // Listeners come off before the references are dropped, because the views would otherwise keep
    // calling into the dialog.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
