/*
 * Finds the bottom tab navigation view and view pager for HomeOldActivity and stores them in its
 * fields; unbind nulls both. It implements Unbinder directly and keeps no view references of its
 * own, since nothing here needs a listener removed.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import com.briletix.faqs.student.R;

/**
 * Binds HomeOldActivity's views; unbind clears them.
 */
public class HomeOldActivity_ViewBinding implements Unbinder {
  private HomeOldActivity target;

  @UiThread
  public HomeOldActivity_ViewBinding(HomeOldActivity target) {
    // Uses the window's decor view as the search root, so call it only after the content view is
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeOldActivity_ViewBinding(HomeOldActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
  }
}
