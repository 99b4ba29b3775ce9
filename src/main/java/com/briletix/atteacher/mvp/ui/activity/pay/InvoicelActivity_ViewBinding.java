/*
 * Binds InvoicelActivity's tab strip and pager to its fields after the base binding has run, and
 * clears both again on unbind, which can run only once per binding.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds InvoicelActivity's views; unbind clears them.
 */
public class InvoicelActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private InvoicelActivity target;

  @UiThread
  public InvoicelActivity_ViewBinding(InvoicelActivity target) {
    // With no root given, views are looked up in the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicelActivity_ViewBinding(InvoicelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InvoicelActivity target = this.target;
    // A second unbind fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpTabContent = null;

    super.unbind();
  }
}
