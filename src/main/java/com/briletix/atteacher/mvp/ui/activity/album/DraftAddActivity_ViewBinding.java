/*
 * Stores DraftAddActivity's tab strip, pager and count text, and routes a debounced tap on
 * tvSubmit to allClick. The submit view gets no activity field; this binding keeps it only to
 * remove its listener in unbind, after the three fields are nulled and before the superclass
 * clears its part.
 */
package com.briletix.atteacher.mvp.ui.activity.album;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds DraftAddActivity's views and routes its taps to allClick; unbind clears them.
 */
public class DraftAddActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private DraftAddActivity target;

  /**
   * Held only so unbind can detach the submit listener.
   */
  private View tvSubmitView;

  @UiThread
  public DraftAddActivity_ViewBinding(DraftAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftAddActivity_ViewBinding(final DraftAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or the view has another type.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'allClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DraftAddActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpTabContent = null;
    target.tvNum = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
