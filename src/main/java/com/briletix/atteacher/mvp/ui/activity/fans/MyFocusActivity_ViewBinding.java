/*
 * Connects MyFocusActivity's tab strip, pager, search icon and fan-data link to views in its
 * layout and sends clicks on the fan-data link to onAllClick; unbind clears these references and
 * the listener.
 */
package com.briletix.atteacher.mvp.ui.activity.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MyFocusActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MyFocusActivity target;

  private View tvFansDataView;

  @UiThread
  public MyFocusActivity_ViewBinding(MyFocusActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFocusActivity_ViewBinding(final MyFocusActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another type, so the layout
    // must hold all four ids.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvFansData, "field 'tvFansData' and method 'onAllClick'");
    target.tvFansData = Utils.castView(view, R.id.tvFansData, "field 'tvFansData'", TextView.class);
    tvFansDataView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first one is handled, so a
    // double tap opens the fans page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFocusActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;
    target.ivSearch = null;
    target.tvFansData = null;

    // Clearing the listener stops the link view from holding a reference back to the activity
    // after unbind.
    tvFansDataView.setOnClickListener(null);
    tvFansDataView = null;

    super.unbind();
  }
}
