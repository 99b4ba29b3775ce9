/*
 * Wires EducateAddDialog to its layout by looking up each annotated view by id and storing it in
 * the dialog's field. It also routes clicks on the close icon, both date labels and the save
 * button to allClick. unbind reverses this by dropping the field references and click listeners,
 * and it may be called only once.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class EducateAddDialog_ViewBinding implements Unbinder {
  private EducateAddDialog target;

  private View ivCloseView;
  private View tvTimeStartView;
  private View tvTimeEndView;
  private View btnSaveView;

  /**
   * The dialog is itself the root view holding its layout, so it serves as both target and lookup
   * source.
   */
  public EducateAddDialog_ViewBinding(EducateAddDialog target) {
    this(target, target);
  }

  public EducateAddDialog_ViewBinding(final EducateAddDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the member, so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'allClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap does not run allClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start, "method 'allClick'");
    target.tv_time_start = Utils.castView(view, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    tvTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "method 'allClick'");
    target.tv_time_end = Utils.castView(view, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    tvTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // The text field is looked up as optional, so it stays null if the layout lacks it. It gets no
    // click listener.
    target.et_content = Utils.findOptionalViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'allClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EducateAddDialog target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_time_start = null;
    target.tv_time_end = null;
    target.et_content = null;
    target.btn_save = null;

    // Removing the listeners stops later clicks from reaching a dialog whose view fields are
    // already cleared.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvTimeStartView.setOnClickListener(null);
    tvTimeStartView = null;
    tvTimeEndView.setOnClickListener(null);
    tvTimeEndView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
