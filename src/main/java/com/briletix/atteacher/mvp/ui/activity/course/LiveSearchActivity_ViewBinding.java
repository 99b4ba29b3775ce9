/*
 * Links LiveSearchActivity's annotated fields to views found by id under a root view. Clicks on
 * iv_del, tv_cancel and iv_history are sent to allClick through DebouncingOnClickListener. The
 * one-argument constructor uses the activity window's decor view as that root. unbind clears the
 * fields and listeners and then passes on to the base class. It may run only once, since a second
 * call throws IllegalStateException.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LiveSearchActivity_ViewBinding extends AllenBaseActivity_ViewBinding {
  private LiveSearchActivity target;

  /**
   * view7f09037a, view7f090904 and view7f090396 keep the clickable views so unbind can later
   * remove their listeners.
   */
  private View view7f09037a;

  private View view7f090904;

  private View view7f090396;

  public LiveSearchActivity_ViewBinding(LiveSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveSearchActivity_ViewBinding(LiveSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws when source has no view with that id or the view has the wrong
    // type. The quoted text names the field in that error.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The view is looked up untyped and then cast, because the same view is also kept and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'allClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view7f09037a = view;
    // DebouncingOnClickListener drops a second click that comes before the first has cleared. This
    // works alongside the FastClickUtil check in allClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.btnActivityBack = Utils.findRequiredViewAsType(source, R.id.btn_activity_back, "field 'btnActivityBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'allClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'allClick'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    view7f090396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveSearchActivity target = this.target;
    // target is set to null straight after this check, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.etSearch = null;
    target.ivDel = null;
    target.btnActivityBack = null;
    target.tvCancel = null;
    target.ivHistory = null;
    target.llSearch = null;
    target.rvContent = null;
    target.msvStatus = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
    view7f090904.setOnClickListener(null);
    view7f090904 = null;
    view7f090396.setOnClickListener(null);
    view7f090396 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
