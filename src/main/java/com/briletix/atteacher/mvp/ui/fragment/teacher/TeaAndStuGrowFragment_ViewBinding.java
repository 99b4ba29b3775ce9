/*
 * Binds the tab strip, the tab content pager and the title text of TeaAndStuGrowFragment from its
 * inflated layout through ButterKnife, and clears all three fields on unbind.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.app.widget.NoTouchViewPager;
import com.briletix.faqs.student.R;

public class TeaAndStuGrowFragment_ViewBinding implements Unbinder {
  private TeaAndStuGrowFragment target;

  public TeaAndStuGrowFragment_ViewBinding(TeaAndStuGrowFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so a
    // layout without any of these three views fails at bind time.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", NoTouchViewPager.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TeaAndStuGrowFragment target = this.target;
    // Calling unbind a second time throws, because the target reference is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment must not touch these views, since the fields are null until the
    // next bind.
    target.stlTab = null;
    target.vpTabContent = null;
    target.tv_activity_title = null;
  }
}
