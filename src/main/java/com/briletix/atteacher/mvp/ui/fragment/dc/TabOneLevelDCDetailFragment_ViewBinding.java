/*
 * Binds the stlTab and viewPager fields of TabOneLevelDCDetailFragment from the inflated view, and
 * construction fails if either id is missing or has another view type. unbind nulls both fields
 * and clears target, so a second unbind throws IllegalStateException.
 */
package com.briletix.atteacher.mvp.ui.fragment.dc;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.faqs.student.R;

public class TabOneLevelDCDetailFragment_ViewBinding implements Unbinder {
  private TabOneLevelDCDetailFragment target;

  public TabOneLevelDCDetailFragment_ViewBinding(TabOneLevelDCDetailFragment target, View source) {
    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TabOneLevelDCDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;
  }
}
