/*
 * Looks up the title and list views of a PickTeaDomainDialog, assigns them to the dialog's fields,
 * and sends cancel taps to onViewClicked. unbind sets those fields back to null and removes the
 * listener, so dialog code that reads them after unbinding sees null.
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
 * Binds PickTeaDomainDialog's views and routes its taps to onViewClicked; unbind clears them.
 */
public class PickTeaDomainDialog_ViewBinding implements Unbinder {
  private PickTeaDomainDialog target;

  private View tvCancelView;

  @UiThread
  public PickTeaDomainDialog_ViewBinding(PickTeaDomainDialog target) {
    // Passing the dialog as both target and source means its own view tree is searched for the ids
    // below.
    this(target, target);
  }

  @UiThread
  public PickTeaDomainDialog_ViewBinding(final PickTeaDomainDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Unlike the other ids, recyclerView's id comes from the xpopupext R class, so the layout must
    // carry that library id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    PickTeaDomainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
