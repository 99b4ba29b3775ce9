/*
 * Binds the tab layout and the pager of DataCenterActivity by resource id, after the base class
 * has made its own bindings, and clears both fields on unbind. The one-argument constructor
 * searches the window's decor view.
 */
package com.briletix.atteacher.mvp.ui.activity.dc;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class DataCenterActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private DataCenterActivity target;

  @UiThread
  public DataCenterActivity_ViewBinding(DataCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataCenterActivity_ViewBinding(DataCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife throws if either view is missing or has a different type, so the layout must
    // contain both ids.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DataCenterActivity target = this.target;
    // A second unbind throws because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;

    super.unbind();
  }
}
