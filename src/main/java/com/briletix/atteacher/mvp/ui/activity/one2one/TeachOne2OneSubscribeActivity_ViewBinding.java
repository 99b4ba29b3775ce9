/*
 * Looks up five required views of TeachOne2OneSubscribeActivity by id and assigns them to its
 * fields, on top of what the base binding sets. unbind clears them again, and it can run only
 * once.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class TeachOne2OneSubscribeActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private TeachOne2OneSubscribeActivity target;

  public TeachOne2OneSubscribeActivity_ViewBinding(TeachOne2OneSubscribeActivity target) {
    // The window's decor view is used as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public TeachOne2OneSubscribeActivity_ViewBinding(TeachOne2OneSubscribeActivity target, View source) {
    super(target, source);

    this.target = target;
    // findRequiredViewAsType throws when a view with the id is missing or has the wrong type. The
    // quoted field name appears in that error.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'mViewPager'", ViewPager.class);
    target.tvTeachMine = Utils.findRequiredViewAsType(source, R.id.tv_teach_mine, "field 'tvTeachMine'", TextView.class);
    target.tvTeachOther = Utils.findRequiredViewAsType(source, R.id.tv_teach_other, "field 'tvTeachOther'", TextView.class);
    target.etTeachSearch = Utils.findRequiredViewAsType(source, R.id.et_teach_search, "field 'etTeachSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    TeachOne2OneSubscribeActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.mViewPager = null;
    target.tvTeachMine = null;
    target.tvTeachOther = null;
    target.etTeachSearch = null;

    // The superclass is unbound only after this class's own fields are cleared.
    super.unbind();
  }
}
