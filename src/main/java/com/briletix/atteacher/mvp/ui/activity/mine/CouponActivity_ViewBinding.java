/*
 * ButterKnife binding for CouponActivity. The constructor lets the superclass bind the base views,
 * then finds three required views by id under source and assigns them to the activity's fields.
 * unbind clears those fields and then the superclass bindings.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class CouponActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private CouponActivity target;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // The single-argument form uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    target.iv_doubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'iv_doubt'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpTabContent = null;
    target.iv_doubt = null;

    super.unbind();
  }
}
