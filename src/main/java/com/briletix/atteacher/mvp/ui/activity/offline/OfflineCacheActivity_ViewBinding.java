/*
 * Binds OfflineCacheActivity's tab strip, view pager and search icon by id from a root view, and
 * clears them again on unbind. The views of the base activity are bound and cleared by
 * XswBaseActivity_ViewBinding through the super calls.
 */
package com.briletix.atteacher.mvp.ui.activity.offline;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class OfflineCacheActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private OfflineCacheActivity target;

  public OfflineCacheActivity_ViewBinding(OfflineCacheActivity target) {
    // With no root view given, the window's decor view is used, so every id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineCacheActivity_ViewBinding(OfflineCacheActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into the error message.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    OfflineCacheActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;
    target.ivSearch = null;

    // The base class's bindings are cleared only after this class has nulled its own three fields.
    super.unbind();
  }
}
