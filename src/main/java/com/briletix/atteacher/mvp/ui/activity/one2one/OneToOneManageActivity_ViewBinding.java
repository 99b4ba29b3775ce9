/*
 * Binds OneToOneManageActivity's tab strip, pager and settings icon by id from a root view, and
 * routes the icon's clicks to allClick through a debouncing listener. unbind reverses this: it
 * clears the fields and the listener, then calls the parent.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class OneToOneManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private OneToOneManageActivity target;

  private View ivOneToOneSetView;

  public OneToOneManageActivity_ViewBinding(OneToOneManageActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OneToOneManageActivity_ViewBinding(final OneToOneManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivOneToOneSet, "field 'ivOneToOneSet' and method 'allClick'");
    target.ivOneToOneSet = Utils.castView(view, R.id.ivOneToOneSet, "field 'ivOneToOneSet'", ImageView.class);
    // The view is kept here so unbind can still remove its click listener after the target's field
    // has been nulled.
    ivOneToOneSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneToOneManageActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;
    target.ivOneToOneSet = null;

    ivOneToOneSetView.setOnClickListener(null);
    ivOneToOneSetView = null;

    super.unbind();
  }
}
