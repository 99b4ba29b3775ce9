/*
 * Wires PagerDrawerPopup's two view fields and its allClick handler to the views of a layout, and
 * undoes that wiring in unbind. The constructor looks up riv_head and tv_name by id, then gives
 * each of the five clickable rows a ButterKnife DebouncingOnClickListener that forwards to
 * target.allClick. Each row's view is also kept in a field so unbind can detach its listener.
 * unbind may run only once: it clears target first, so a second call throws IllegalStateException.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.faqs.student.R;

public class PagerDrawerPopup_ViewBinding implements Unbinder {
  private PagerDrawerPopup target;

  private View view7f0904d9;

  private View view7f0904fb;

  private View view7f0904f3;

  private View view7f090968;

  private View view7f0904d5;

  public PagerDrawerPopup_ViewBinding(PagerDrawerPopup target) {
    // A PagerDrawerPopup is itself a View, so it is used as the root searched for the child views.
    this(target, target);
  }

  public PagerDrawerPopup_ViewBinding(final PagerDrawerPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.riv_head = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'riv_head'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Every row repeats the same pattern: find the required view, keep it for unbind, and route
    // clicks to allClick, which tells rows apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'allClick'");
    view7f0904d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supervise, "method 'allClick'");
    view7f0904fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star_teacher, "method 'allClick'");
    view7f0904f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_law, "method 'allClick'");
    view7f090968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'allClick'");
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PagerDrawerPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_head = null;
    target.tv_name = null;

    // Removing the listeners stops the rows from calling back into a popup that is no longer
    // bound.
    view7f0904d9.setOnClickListener(null);
    view7f0904d9 = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f090968.setOnClickListener(null);
    view7f090968 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
  }
}
