/*
 * Binds ScriptManageActivity's tab strip and pager after the base binding, and nulls both on
 * unbind before the base clears its own; unbind works only once.
 */
package com.briletix.atteacher.mvp.ui.activity.script;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds ScriptManageActivity's views; unbind clears them.
 */
public class ScriptManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private ScriptManageActivity target;

  @UiThread
  public ScriptManageActivity_ViewBinding(ScriptManageActivity target) {
    // Looks views up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScriptManageActivity_ViewBinding(ScriptManageActivity target, View source) {
    // The base binding runs first, so the base activity's views are bound before these.
    super(target, source);

    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    // The field viewPager takes the view whose id is vpTabContent.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ScriptManageActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;

    super.unbind();
  }
}
