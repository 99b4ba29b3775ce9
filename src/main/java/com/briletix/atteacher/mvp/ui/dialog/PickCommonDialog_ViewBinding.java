/*
 * Connects a PickCommonDialog to its layout: the constructor looks up the list and title views,
 * stores them on the dialog, and wires the cancel button so a tap reaches the dialog's
 * onViewClicked with the tapped View. unbind undoes each of these steps and can run only once; a
 * second call throws.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

/**
 * Binds PickCommonDialog's views and routes its taps to onViewClicked; unbind clears them.
 */
public class PickCommonDialog_ViewBinding implements Unbinder {
  private PickCommonDialog target;

  private View tvCancelView;

  @UiThread
  public PickCommonDialog_ViewBinding(PickCommonDialog target) {
    // The dialog is both the target and the View whose children are searched, which compiles only
    // because PickCommonDialog is itself a View.
    this(target, target);
  }

  @UiThread
  public PickCommonDialog_ViewBinding(final PickCommonDialog target, View source) {
    this.target = target;

    View view;
    // The list id resolves through the xpopupext R class, while the title and cancel ids come from
    // the app's R class; if a view is missing or has the wrong type, the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickCommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
