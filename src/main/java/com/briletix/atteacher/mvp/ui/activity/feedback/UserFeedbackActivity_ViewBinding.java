/*
 * Binds UserFeedbackActivity's tab strip and pager fields and sends clicks on the go-feedback view
 * to allClick. unbind clears both fields, removes that listener and calls the base unbind; it
 * throws if it is called twice.
 */
package com.briletix.atteacher.mvp.ui.activity.feedback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class UserFeedbackActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private UserFeedbackActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View tvGoFeedbackView;

  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    // The activity's field is named viewPager, but the layout id it binds to is vpTabContent.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.tvGoFeedback, "method 'allClick'");
    tvGoFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFeedbackActivity target = this.target;
    // A second unbind throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;

    // Removing the listener drops the handler that holds a reference to the activity.
    tvGoFeedbackView.setOnClickListener(null);
    tvGoFeedbackView = null;

    super.unbind();
  }
}
