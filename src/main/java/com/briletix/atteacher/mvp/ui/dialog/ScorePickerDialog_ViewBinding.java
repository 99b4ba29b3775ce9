/*
 * Binds a ScorePickerDialog's header text and sends taps on four buttons, tv4, tv6, tv8 and
 * cancel, to one onClick, which receives the tapped View and must branch on its id. Only the
 * header is stored on the dialog; the four buttons are held here so unbind can remove their
 * listeners.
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
 * Binds ScorePickerDialog's views and routes its taps to onClick; unbind clears them.
 */
public class ScorePickerDialog_ViewBinding implements Unbinder {
  private ScorePickerDialog target;

  private View tv4View;
  private View tv6View;
  private View tv8View;
  private View tvCancelView;

  @UiThread
  public ScorePickerDialog_ViewBinding(ScorePickerDialog target) {
    this(target, target);
  }

  @UiThread
  public ScorePickerDialog_ViewBinding(final ScorePickerDialog target, View source) {
    this.target = target;

    View view;
    // The layout ids use underscores (tv_head, tv_cancel) while the fields do not, so renaming
    // either side must keep the layout ids in step.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    // Each button is bound separately with its own listener object, and all four forward to the
    // same method.
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onClick'");
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "method 'onClick'");
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "method 'onClick'");
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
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
    ScorePickerDialog target = this.target;
    // Throwing on a repeat call also keeps the listener removal below from running on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;

    tv4View.setOnClickListener(null);
    tv4View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
