/*
 * Binds a FindFanAndFocusFragment's tab strip, pager and title views from an inflated source view,
 * and wires the back button to allClick. The constructor runs once per view, and unbind reverses
 * every step. Calling unbind a second time throws.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.faqs.student.R;

public class FindFanAndFocusFragment_ViewBinding implements Unbinder {
  private FindFanAndFocusFragment target;

  /**
   * Held only so that unbind can detach the back button's listener later.
   */
  private View view7f090120;

  public FindFanAndFocusFragment_ViewBinding(FindFanAndFocusFragment target, View source) {
    this.target = target;

    View view;
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_activity_back, "method 'allClick'");
    view7f090120 = view;
    // The debouncing listener ignores a click that comes right after another, then forwards the
    // accepted click to allClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindFanAndFocusFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpTabContent = null;
    target.tvTitle = null;

    // Detaching the listener drops its reference to the fragment, so the released view no longer
    // calls allClick.
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
  }
}
