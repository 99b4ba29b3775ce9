/*
 * Binds ContactTeacherActivity's circular progress view, time text, teacher picker row and cancel
 * button, and sends taps on the row and the button to the same onClick. unbind nulls the fields,
 * detaches both click listeners through the views held here, and then lets the base binding clear
 * its part.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.view.circleprogressview.CircleProgressView;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds ContactTeacherActivity's views and routes its taps to onClick; unbind clears them.
 */
public class ContactTeacherActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private ContactTeacherActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields are null.
   */
  private View llSelectTeacherView;
  private View btnCancelFindView;

  @UiThread
  public ContactTeacherActivity_ViewBinding(ContactTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactTeacherActivity_ViewBinding(final ContactTeacherActivity target, View source) {
    // The base views are bound first.
    super(target, source);

    this.target = target;

    View view;
    target.timeCpv = Utils.findRequiredViewAsType(source, R.id.time_cpv, "field 'timeCpv'", CircleProgressView.class);
    // Lookup and cast are separate so the same view fills the field and takes the listener; a
    // missing or mistyped view throws.
    view = Utils.findRequiredView(source, R.id.ll_select_teacher, "field 'll_select_teacher' and method 'onClick'");
    target.ll_select_teacher = Utils.castView(view, R.id.ll_select_teacher, "field 'll_select_teacher'", LinearLayout.class);
    llSelectTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick, so it has to tell them apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_find, "field 'btn_cancel_find' and method 'onClick'");
    target.btn_cancel_find = Utils.castView(view, R.id.btn_cancel_find, "field 'btn_cancel_find'", Button.class);
    btnCancelFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactTeacherActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeCpv = null;
    target.ll_select_teacher = null;
    target.tv_time = null;
    target.btn_cancel_find = null;

    // Listeners are cleared after the fields and before the base unbind.
    llSelectTeacherView.setOnClickListener(null);
    llSelectTeacherView = null;
    btnCancelFindView.setOnClickListener(null);
    btnCancelFindView = null;

    super.unbind();
  }
}
