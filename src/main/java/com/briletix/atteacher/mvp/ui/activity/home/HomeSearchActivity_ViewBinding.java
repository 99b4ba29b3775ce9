/*
 * Connects HomeSearchActivity's annotated fields to views from the layout and routes clicks on the
 * delete, cancel and history views to allClick. The one-argument constructor binds against the
 * window's decor view; the two-argument one lets the parent binding run first, then looks up each
 * view by id, failing when it is missing or has the wrong type. unbind reverses this: it nulls the
 * fields, detaches the three listeners and then lets the parent unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSearchActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Cleared in unbind; null here means the bindings were already released.
   */
  private HomeSearchActivity target;

  /**
   * The three clickable views are kept so their listeners can be removed in unbind.
   */
  private View ivDelView;

  private View tvCancelView;

  private View ivHistoryView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // findRequiredView throws with the given description if the id is absent, and castView then
    // checks the view's type.
    View view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'allClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another one, on top of
    // the FastClickUtil check in allClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.btnActivityBack = Utils.findRequiredViewAsType(source, R.id.btn_activity_back, "field 'btnActivityBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'allClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'allClick'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    ivHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.etSearch = null;
    target.ivDel = null;
    target.btnActivityBack = null;
    target.tvCancel = null;
    target.ivHistory = null;
    target.llSearch = null;
    target.llContent = null;
    target.stlTab = null;
    target.viewPager = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivHistoryView.setOnClickListener(null);
    ivHistoryView = null;

    // The parent unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
