/*
 * Binds TeacherQuestionFragment's tab strip and pager fields to views found by id in the given
 * source view, and sets them back to null in unbind.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.faqs.student.R;

public class TeacherQuestionFragment_ViewBinding implements Unbinder {
  private TeacherQuestionFragment target;

  public TeacherQuestionFragment_ViewBinding(TeacherQuestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type; the field name
    // is used in that message.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeacherQuestionFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpTabContent = null;
  }
}
