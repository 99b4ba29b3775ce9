/*
 * Looks up the view with id ll_course in the given root view and stores it in a MyCourseFragment's
 * ll_course field; findRequiredViewAsType is told to expect a LinearLayout. unbind clears that
 * field, and a second unbind throws IllegalStateException because the target is already null.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class MyCourseFragment_ViewBinding implements Unbinder {
  private MyCourseFragment target;

  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    this.target = target;

    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_course = null;
  }
}
