/*
 * Connects a MoveGroupDialog to its layout. It stores the RecyclerView and the cancel and submit
 * TextViews in the dialog's fields, and sends taps on the two text views to onViewClicked with the
 * tapped view. unbind, allowed once, nulls those three fields and removes both listeners.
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

import com.aliyun.vodplayer.R;

/**
 * Binds MoveGroupDialog's views and routes its taps to onViewClicked; unbind clears them.
 */
public class MoveGroupDialog_ViewBinding implements Unbinder {
  private MoveGroupDialog target;

  private View tvCancelView;
  private View tvSubmitView;

  @UiThread
  public MoveGroupDialog_ViewBinding(MoveGroupDialog target) {
    this(target, target);
  }

  @UiThread
  public MoveGroupDialog_ViewBinding(final MoveGroupDialog target, View source) {
    this.target = target;

    View view;
    // This id is taken from a different package's R class than the two text view ids below.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so the description names both.
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view is not a TextView.
    target.tvCancel = Utils.castView(view, com.briletix.faqs.student.R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Debounced with all other bound views, so a second tap is ignored until the posted reset
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, com.briletix.faqs.student.R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    // Copied before the binder's reference is nulled, so the dialog's fields can still be cleared.
    MoveGroupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the dialog from holding views after unbind.
    target.recyclerview = null;
    target.tvCancel = null;
    target.tvSubmit = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
