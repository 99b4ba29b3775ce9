/*
 * Finds stlTab and vpTabContent by id for MyCourseActivity, using the window's decor view when
 * only the activity is given. unbind clears them and throws if it is called a second time.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MyCourseActivity_ViewBinding extends AllenBaseActivity_ViewBinding {
  private MyCourseActivity target;

  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpTabContent = null;

    super.unbind();
  }
}
