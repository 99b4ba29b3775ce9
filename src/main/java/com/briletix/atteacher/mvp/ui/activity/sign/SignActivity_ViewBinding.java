/*
 * Binds SignActivity to its layout. The constructor finds the check-in text views, the month
 * title, the reward grid, the web container and the calendar by id, and stores them in the
 * activity's fields. It also routes clicks on the check-in button and both arrows to onAllClick
 * through debounced listeners. unbind clears every field and listener it set, then lets the base
 * binding clear its own, and fails if it is called twice.
 */
package com.briletix.atteacher.mvp.ui.activity.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class SignActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private SignActivity target;

  /**
   * These three views are held only so unbind can detach their listeners.
   */
  private View tvSignView;
  private View ivLeftView;
  private View ivRightView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvHasSign = Utils.findRequiredViewAsType(source, R.id.tvHasSign, "field 'tvHasSign'", TextView.class);
    target.tvAllSign = Utils.findRequiredViewAsType(source, R.id.tvAllSign, "field 'tvAllSign'", TextView.class);
    View view;
    // One lookup serves both the tvSign field and its click listener; the description text is what
    // the error for a missing view reports.
    view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onAllClick'");
    // castView checks that the found view is a TextView and fails with the field name if it is
    // not.
    target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    // The debounced listener drops a second click that arrives before the first has been handled,
    // so one tap calls onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvMonthYear = Utils.findRequiredViewAsType(source, R.id.tvMonthYear, "field 'tvMonthYear'", TextView.class);
    target.rvCoin = Utils.findRequiredViewAsType(source, R.id.rvCoin, "field 'rvCoin'", RecyclerView.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.llWeb, "field 'llWeb'", LinearLayout.class);
    // The calendar's id differs from the field name; the quoted text names the field so errors
    // point at mCalendarView.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onAllClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onAllClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHasSign = null;
    target.tvAllSign = null;
    target.tvSign = null;
    target.tvMonthYear = null;
    target.rvCoin = null;
    target.llWeb = null;
    target.mCalendarView = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture the
    // target.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
