/*
 * Connects a DelTutorDialog to its layout. It stores the title TextView in the dialog's field and
 * sends taps on the cancel and submit views to the dialog's single onClick, which tells them apart
 * by the view passed in. unbind undoes both steps and may run only once.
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
 * Binds DelTutorDialog's views and routes its taps to onClick; unbind clears them.
 */
public class DelTutorDialog_ViewBinding implements Unbinder {
  private DelTutorDialog target;

  private View tvCancelView;
  private View tvSubmitView;

  @UiThread
  public DelTutorDialog_ViewBinding(DelTutorDialog target) {
    // Searches the dialog's own view tree for the ids.
    this(target, target);
  }

  @UiThread
  public DelTutorDialog_ViewBinding(final DelTutorDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field when the id is absent or the view is not a
    // TextView, so a layout change fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    // The debouncing listener shares one enabled flag with all such listeners, so a tap on any
    // bound view is dropped until the posted reset runs on the main thread.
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
    DelTutorDialog target = this.target;
    // A second unbind fails here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, while the local copy is kept so the dialog's field can still be nulled below.
    this.target = null;

    target.tvTitle = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
