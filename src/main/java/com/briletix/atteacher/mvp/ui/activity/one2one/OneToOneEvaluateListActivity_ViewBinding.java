/*
 * Binds OneToOneEvaluateListActivity's tab strip and view pager by id from a root view, and clears
 * them again on unbind. The views of the base activity are bound and cleared by
 * XswBaseActivity_ViewBinding through the super calls.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class OneToOneEvaluateListActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private OneToOneEvaluateListActivity target;

  public OneToOneEvaluateListActivity_ViewBinding(OneToOneEvaluateListActivity target) {
    // With no root view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public OneToOneEvaluateListActivity_ViewBinding(OneToOneEvaluateListActivity target, View source) {
    super(target, source);
    this.target = target;

    // A missing id or a view of the wrong type throws, with the quoted field name in the error.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OneToOneEvaluateListActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;

    // The base bindings are cleared only after this class's two fields are nulled.
    super.unbind();
  }
}
