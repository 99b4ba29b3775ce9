/*
 * Wires MyFaqActivity's view fields and its search-icon click. Each view is looked up in a root
 * view, and construction fails if a view is missing or has the wrong type. unbind clears those
 * fields and the listener, and it can succeed only once per binding.
 */
package com.briletix.atteacher.mvp.ui.activity.sea;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MyFaqActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MyFaqActivity target;

  private View ivSearchView;

  public MyFaqActivity_ViewBinding(MyFaqActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyFaqActivity_ViewBinding(final MyFaqActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
    View view;
    // The description names both the field and the method, so the error for a missing ivSearch
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'allClick'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // Forwards the clicked view to allClick, going through ButterKnife's debouncing listener
    // rather than calling it directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFaqActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;
    target.ivSearch = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    super.unbind();
  }
}
