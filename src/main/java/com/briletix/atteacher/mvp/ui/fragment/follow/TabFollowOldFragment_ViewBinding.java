/*
 * Binds the fragment's view fields and click handlers to views found under a given root view, and
 * releases them again. The constructor looks up each required view by id and stores it on the
 * fragment. For tvReset, tvSubmit, tvLogin, tvSelect and viewSpace it installs a debouncing
 * listener that forwards to the fragment's single onClick, and keeps those five views in its own
 * fields. unbind may be called once after construction; it nulls the fragment's fields and
 * detaches the listeners from the views it kept.
 */
package com.briletix.atteacher.mvp.ui.fragment.follow;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.widget.linkageLocal.MultiRowLinkageView;
import com.briletix.faqs.student.R;

public class TabFollowOldFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TabFollowOldFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners, including tvSelect and
   * viewSpace, which have no field on the fragment.
   */
  private View tvResetView;

  private View tvSubmitView;

  private View tvLoginView;

  private View tvSelectView;

  private View viewSpaceView;

  public TabFollowOldFragment_ViewBinding(final TabFollowOldFragment target, View source) {
    this.target = target;

    // Reused holder for each view that gets both a field and a listener: it is found once with
    // findRequiredView and then cast for the field.
    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent under source or the
    // view has another type, so the layout must contain every id bound here.
    target.hrecyclerView = Utils.findRequiredViewAsType(source, R.id.hrecyclerView, "field 'hrecyclerView'", RecyclerView.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerViewContent, "field 'recyclerViewContent'", RecyclerView.class);
    target.recyclerViewSelect = Utils.findRequiredViewAsType(source, R.id.recyclerViewSelect, "field 'recyclerViewSelect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset it posts to the
    // main thread runs, so a rapid double tap reaches onClick once; all five views share onClick,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.llDialog, "field 'llDialog'", LinearLayout.class);
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hScrollView, "field 'hScrollView'", HorizontalScrollView.class);
    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", MultiRowLinkageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    // tvSelect and viewSpace are only click targets, so the description names just the method and
    // no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.tvSelect, "method 'onClick'");
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewSpace, "method 'onClick'");
    viewSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabFollowOldFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hrecyclerView = null;
    target.recyclerViewContent = null;
    target.recyclerViewSelect = null;
    target.tvReset = null;
    target.tvTips = null;
    target.tvSubmit = null;
    target.llDialog = null;
    target.hScrollView = null;
    target.linkage = null;
    target.refreshLayout = null;
    target.msvStatus = null;
    target.tvLogin = null;
    target.llLogin = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer keep it reachable.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    viewSpaceView.setOnClickListener(null);
    viewSpaceView = null;
  }
}
