/*
 * Wires a BuyTeaTimeDialog to its views. It looks up six fields in the given source view and casts
 * each one to TextView or MaterialEditText. Clicks on five of the views go to the dialog's single
 * onClick method through debouncing listeners. The clickable views are kept in fields so that
 * unbind can later remove their listeners. Every lookup is required, so the dialog's layout must
 * already contain these ids when this is built, and unbind may run only once.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.briletix.faqs.student.R;

public class BuyTeaTimeDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private BuyTeaTimeDialog target;

  /**
   * The views that got click listeners here, held only so unbind can remove those listeners.
   */
  private View tvStimeView;

  private View tvEtimeView;

  private View tvGradeSubjectView;

  private View tvCancelView;

  private View tvSubmitView;

  public BuyTeaTimeDialog_ViewBinding(BuyTeaTimeDialog target) {
    // Uses the dialog itself as the root in which child views are searched for.
    this(target, target);
  }

  public BuyTeaTimeDialog_ViewBinding(final BuyTeaTimeDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if source has no view with this id. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tvStime, "field 'tvStime' and method 'onClick'");
    target.tvStime = Utils.castView(view, R.id.tvStime, "field 'tvStime'", TextView.class);
    tvStimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEtime, "field 'tvEtime' and method 'onClick'");
    target.tvEtime = Utils.castView(view, R.id.tvEtime, "field 'tvEtime'", TextView.class);
    tvEtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvHour and tvCoin are bound as fields only and get no click listener.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGradeSubject, "field 'tvGradeSubject' and method 'onClick'");
    target.tvGradeSubject = Utils.castView(view, R.id.tvGradeSubject, "field 'tvGradeSubject'", TextView.class);
    tvGradeSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", MaterialEditText.class);
    // tvCancel and tvSubmit have no field on the dialog; only their clicks are routed, so onClick
    // must tell them apart by view id.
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
  public void unbind() {
    BuyTeaTimeDialog target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views after teardown.
    target.tvStime = null;
    target.tvEtime = null;
    target.tvHour = null;
    target.tvCoin = null;
    target.tvGradeSubject = null;
    target.etContent = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener keeps a reference to the dialog.
    tvStimeView.setOnClickListener(null);
    tvStimeView = null;
    tvEtimeView.setOnClickListener(null);
    tvEtimeView = null;
    tvGradeSubjectView.setOnClickListener(null);
    tvGradeSubjectView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
