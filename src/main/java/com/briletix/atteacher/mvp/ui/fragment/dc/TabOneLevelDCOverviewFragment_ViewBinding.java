/*
 * Injects stlTab and viewPager into TabOneLevelDCOverviewFragment from the given view. Each lookup
 * is required and throws if the id is absent or the view has another type. unbind releases the
 * fragment and both fields, and a second call throws IllegalStateException.
 */
package com.briletix.atteacher.mvp.ui.fragment.dc;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.faqs.student.R;

public class TabOneLevelDCOverviewFragment_ViewBinding implements Unbinder {
  private TabOneLevelDCOverviewFragment target;

  public TabOneLevelDCOverviewFragment_ViewBinding(TabOneLevelDCOverviewFragment target,
      View source) {
    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TabOneLevelDCOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;
  }
}
