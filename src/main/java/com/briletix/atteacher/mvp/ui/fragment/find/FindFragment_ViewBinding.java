/*
 * Binds FindFragment's tab strip, pager, ivRecord and llInfo to its fields, and sends taps on
 * ivRecord and llInfo to the fragment's onClick, passing the tapped view. unbind nulls the four
 * fields and removes both listeners.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.faqs.student.R;

/**
 * Binds FindFragment's views and routes its taps to onClick; unbind clears them.
 */
public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept so unbind can detach the listeners.
   */
  private View ivRecordView;
  private View llInfoView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    // One lookup serves both the field and the click handler; castView then checks the class and
    // throws with the field name on a mismatch.
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onClick'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    ivRecordView = view;
    // Debounced: a tap arriving before the previous one's re-enable task runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onClick'");
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpTabContent = null;
    target.ivRecord = null;
    target.llInfo = null;

    // Removing the listeners drops the anonymous classes, which capture the fragment, from the
    // views.
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
  }
}
