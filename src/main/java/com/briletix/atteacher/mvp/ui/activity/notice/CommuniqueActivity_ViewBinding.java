/*
 * Binds CommuniqueActivity's tab strip and pager from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as that root. The superclass binds and
 * later clears the base activity's own views.
 */
package com.briletix.atteacher.mvp.ui.activity.notice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class CommuniqueActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private CommuniqueActivity target;

  public CommuniqueActivity_ViewBinding(CommuniqueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommuniqueActivity_ViewBinding(CommuniqueActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommuniqueActivity target = this.target;
    // Unbinding is allowed once; target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;

    // The base views are released after this class's own fields, in the reverse order of binding.
    super.unbind();
  }
}
