/*
 * Fills a popup's time-slot picker and list fields, and hooks its submit and cancel buttons to the
 * popup's shared onClick, which receives the tapped view. Each lookup throws during construction
 * when its id is missing from source. unbind clears the fields and the listeners, and may be
 * called only once.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

/**
 * Binds AddTeaTimePopupDialog's views and routes its taps to onClick; unbind clears them.
 */
public class AddTeaTimePopupDialog_ViewBinding implements Unbinder {
  private AddTeaTimePopupDialog target;

  private View tvSubmitView;
  private View tvCancelView;

  @UiThread
  public AddTeaTimePopupDialog_ViewBinding(AddTeaTimePopupDialog target) {
    this(target, target);
  }

  @UiThread
  public AddTeaTimePopupDialog_ViewBinding(final AddTeaTimePopupDialog target, View source) {
    this.target = target;

    View view;
    target.timeGapPickerView = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.timeGapPickerView, "field 'timeGapPickerView'", AddTeaTimeGapPickerView.class);
    // This id is looked up in the xpopupext library's R, while the other three ids come from the
    // app's R, so the popup's layout must carry the library's recyclerView id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    // The debouncing wrapper drops a repeat tap that lands before the first tap's re-enable has
    // been posted back. A fast double tap therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvCancel, "method 'onClick'");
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
    AddTeaTimePopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeGapPickerView = null;
    target.recyclerView = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
