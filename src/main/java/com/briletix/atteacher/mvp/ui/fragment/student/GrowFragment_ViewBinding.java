/*
 * Binds GrowFragment's four view fields to views found by id in the source view: the tab strip,
 * the pager, the back-button layout and the title text. unbind clears the same four fields and
 * drops the reference to the fragment.
 */
package com.briletix.atteacher.mvp.ui.fragment.student;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.faqs.student.R;

/**
 * 成长
 */
public class GrowFragment_ViewBinding implements Unbinder {
  private GrowFragment target;

  public GrowFragment_ViewBinding(GrowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    target.btn_activity_back = Utils.findRequiredViewAsType(source, R.id.btn_activity_back, "field 'btn_activity_back'", LinearLayout.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);


  }

  @Override
  public void unbind() {
    GrowFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpTabContent = null;
    target.btn_activity_back = null;
    target.tv_activity_title = null;


  }
}
