/*
 * Connects AlreadyBuyCourseActivity's tab strip, pager and search icon fields to views found by
 * id, and clears them again on unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class AlreadyBuyCourseActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private AlreadyBuyCourseActivity target;

  public AlreadyBuyCourseActivity_ViewBinding(AlreadyBuyCourseActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyBuyCourseActivity_ViewBinding(AlreadyBuyCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws with the given field description if the id is missing or the view has a different
    // type.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlreadyBuyCourseActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;
    target.ivSearch = null;

    // The base binding is released only after this class's own fields.
    super.unbind();
  }
}
