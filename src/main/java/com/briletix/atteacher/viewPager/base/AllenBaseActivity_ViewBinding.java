/*
 * Root of the activity binding chain. It keeps only the target, so subclasses such as
 * FeedbackWebActivity_ViewBinding call super first when binding and last when unbinding, where its
 * null check makes a repeated unbind throw.
 */
package com.briletix.atteacher.viewPager.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Binds no views of AllenBaseActivity; the bindings of its subclasses extend this one.
 */
public class AllenBaseActivity_ViewBinding implements Unbinder {
  private AllenBaseActivity target;

  @UiThread
  public AllenBaseActivity_ViewBinding(AllenBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllenBaseActivity_ViewBinding(AllenBaseActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
