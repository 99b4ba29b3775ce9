/*
 * Wires SeaSetDialog. It looks up the recycler view, the scroll view and the two image views into
 * the dialog's fields, and attaches debouncing click listeners that forward four buttons to the
 * dialog's onClick. References to the clickable views are kept, so unbind can detach their
 * listeners and clear both the dialog's fields and its own references. Every lookup is required
 * and throws when its id is absent, so the layout must be inflated before binding.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class SeaSetDialog_ViewBinding implements Unbinder {
  private SeaSetDialog target;

  private View ivDomainAddView;

  private View ivSwitchView;

  private View tvCancelView;

  private View tvSubmitView;

  @UiThread
  public SeaSetDialog_ViewBinding(SeaSetDialog target) {
    // Uses the dialog as both the binding target and the root to search.
    this(target, target);
  }

  @UiThread
  public SeaSetDialog_ViewBinding(final SeaSetDialog target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one step. A view of the wrong type fails with the quoted
    // field name.
    target.hrecyclerView = Utils.findRequiredViewAsType(source, R.id.hrecyclerView, "field 'hrecyclerView'", RecyclerView.class);
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hScrollView, "field 'hScrollView'", HorizontalScrollView.class);
    // These two views serve as both field and click source. Each is found once, cast into the
    // dialog's field, and also stored here for unbind.
    view = Utils.findRequiredView(source, R.id.ivDomainAdd, "field 'ivDomainAdd' and method 'onClick'");
    target.ivDomainAdd = Utils.castView(view, R.id.ivDomainAdd, "field 'ivDomainAdd'", ImageView.class);
    ivDomainAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSwitch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and submit have no fields in the dialog, so only their views are kept, for detaching
    // the listeners later.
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
    // Copied to a local so the member can be cleared first while the dialog's views are still
    // reachable through the local.
    SeaSetDialog target = this.target;
    // Calling unbind twice throws instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields inside the dialog would hit null.
    target.hrecyclerView = null;
    target.hScrollView = null;
    target.ivDomainAdd = null;
    target.ivSwitch = null;

    // Each listener is removed before its reference is dropped, so the view stops calling back
    // into the unbound dialog.
    ivDomainAddView.setOnClickListener(null);
    ivDomainAddView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
