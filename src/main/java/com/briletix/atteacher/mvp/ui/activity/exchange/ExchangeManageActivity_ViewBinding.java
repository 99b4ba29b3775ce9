/*
 * Looks up ExchangeManageActivity's tab strip and pager by view id and assigns them to its fields,
 * then clears them on unbind. Inherited views are handled by the base binding through super.
 */
package com.briletix.atteacher.mvp.ui.activity.exchange;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class ExchangeManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private ExchangeManageActivity target;

  public ExchangeManageActivity_ViewBinding(ExchangeManageActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeManageActivity_ViewBinding(ExchangeManageActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExchangeManageActivity target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;

    super.unbind();
  }
}
