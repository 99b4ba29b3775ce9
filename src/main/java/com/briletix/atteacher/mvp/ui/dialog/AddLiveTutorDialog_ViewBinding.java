/*
 * Wires a dialog's tutor text field and its cancel and submit buttons when constructed, and undoes
 * that wiring in unbind. The constructor looks up each id in source and throws at once if one is
 * missing. Both buttons call the dialog's single onClick, which can tell them apart only by the
 * view it receives. Construct once after the dialog's views exist, then call unbind at most once.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds AddLiveTutorDialog's views and routes its taps to onClick; unbind clears them.
 */
public class AddLiveTutorDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what makes a second unbind throw instead of running again.
   */
  private AddLiveTutorDialog target;

  /**
   * Kept here because the dialog has no field for this view, yet unbind still has to remove its
   * listener.
   */
  private View tvCancelView;
  private View tvSubmitView;

  @UiThread
  public AddLiveTutorDialog_ViewBinding(AddLiveTutorDialog target) {
    this(target, target);
  }

  @UiThread
  public AddLiveTutorDialog_ViewBinding(final AddLiveTutorDialog target, View source) {
    this.target = target;

    View view;
    target.etTutor = Utils.findRequiredViewAsType(source, R.id.etTutor, "field 'etTutor'", EditText.class);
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
    AddLiveTutorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTutor = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
