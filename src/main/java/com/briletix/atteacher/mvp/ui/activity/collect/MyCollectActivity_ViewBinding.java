/*
 * Connects MyCollectActivity's three view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor runs the
 * base binding first, then looks up each view and fails if it is missing or has the wrong type.
 * unbind nulls these fields before the base class unbinds.
 */
package com.briletix.atteacher.mvp.ui.activity.collect;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MyCollectActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MyCollectActivity target;


  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);

  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // Nulling target below makes a second unbind call throw here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;
    target.ivSearch = null;

    super.unbind();
  }
}
