/*
 * Binds the question fragment's tab strip and pager to its fields when the layout is inflated, and
 * sets both back to null on `unbind`. Both views are required, so a missing id or a wrong view
 * type fails at bind time.
 */
package com.briletix.atteacher.mvp.ui.fragment.student;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.faqs.student.R;

public class StudentQuestionFragment_ViewBinding implements Unbinder {
  private StudentQuestionFragment target;

  public StudentQuestionFragment_ViewBinding(StudentQuestionFragment target, View source) {
    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudentQuestionFragment target = this.target;
    // Calling `unbind` twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpTabContent = null;
  }
}
