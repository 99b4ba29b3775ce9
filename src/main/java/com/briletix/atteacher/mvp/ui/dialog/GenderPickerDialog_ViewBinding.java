/*
 * Wires GenderPickerDialog to its layout: stores tvHead, tvMan, tvWoman and tvCancel in the dialog
 * and sends clicks on the last three to onClick. unbind clears all four fields and the three
 * listeners. It fails if called a second time.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class GenderPickerDialog_ViewBinding implements Unbinder {
  private GenderPickerDialog target;

  private View tvManView;
  private View tvWomanView;
  private View tvCancelView;

  /**
   * The dialog is its own lookup root, since it holds the inflated layout.
   */
  public GenderPickerDialog_ViewBinding(GenderPickerDialog target) {
    this(target, target);
  }

  public GenderPickerDialog_ViewBinding(final GenderPickerDialog target, View source) {
    this.target = target;

    View view;
    // The header needs only a field, so it is found and cast in one step with no listener.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onClick'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    tvManView = view;
    // Debounced listener that drops a click arriving while an earlier one is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoman' and method 'onClick'");
    target.tvWoman = Utils.castView(view, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel is resolved with the XPopup extension library's id, the same id the dialog's
    // annotation names.
    view = Utils.findRequiredView(source, com.lxj.xpopupext.R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, com.lxj.xpopupext.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenderPickerDialog target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.tvMan = null;
    target.tvWoman = null;
    target.tvCancel = null;

    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
