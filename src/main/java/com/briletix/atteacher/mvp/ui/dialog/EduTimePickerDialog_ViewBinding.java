/*
 * Binds an EduTimePickerDialog. It looks up the optional date picker field and routes clicks on
 * the finish and cancel views to allClick through debouncing listeners. Both clickable views are
 * kept in fields so unbind can remove their listeners. unbind also clears the picker field and may
 * be called only once.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

import top.defaults.view.DateTimePickerView;

public class EduTimePickerDialog_ViewBinding implements Unbinder {
  private EduTimePickerDialog target;

  private View tvFinishView;

  private View tvCancelView;

  public EduTimePickerDialog_ViewBinding(EduTimePickerDialog target) {
    this(target, target);
  }

  public EduTimePickerDialog_ViewBinding(final EduTimePickerDialog target, View source) {
    this.target = target;

    View view;
    // Optional lookup: if the layout has no datePickerView, the field is set to null and no
    // exception is thrown. Later use of the field in initView therefore depends on the view being
    // present.
    target.dateTimePickerView = Utils.findOptionalViewAsType(source, R.id.datePickerView, "field 'dateTimePickerView'", DateTimePickerView.class);
    // Finish and cancel are required, so a missing id throws during construction.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'allClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lxj.xpopupext.R.id.tv_cancel, "method 'allClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EduTimePickerDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the picker field so the dialog holds no view after teardown.
    target.dateTimePickerView = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
