/*
 * Binds the recommend tab's refresh layout, content and filter lists, status view, notice marquee,
 * linkage picker and dialog container. It also routes taps on reset, select, submit and the spacer
 * view to the fragment's single onClick, which tells them apart by the view it receives. Unbind
 * clears the fields and strips all four listeners, and may run once.
 */
package com.briletix.atteacher.mvp.ui.fragment.recommend;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import com.briletix.atteacher.app.widget.linkageLocal.ThreeRowLinkageView;
import com.briletix.faqs.student.R;

/**
 * Binds TabRecommendFragment's views and routes its taps to onClick; unbind clears them.
 */
public class TabRecommendFragment_ViewBinding implements Unbinder {
  private TabRecommendFragment target;

  /**
   * Views that have a listener but no field in the fragment; kept here only so unbind can detach
   * them.
   */
  private View tvResetView;
  private View tvSelectView;
  private View tvSubmitView;
  private View viewSpaceView;

  @UiThread
  public TabRecommendFragment_ViewBinding(final TabRecommendFragment target, View source) {
    this.target = target;

    // Reassigned for each of the four clickable views in turn.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerViewContent, "field 'recyclerViewContent'", RecyclerView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.mvNotice = Utils.findRequiredViewAsType(source, R.id.mvNotice, "field 'mvNotice'", MarqueeView.class);
    target.recyclerViewSelect = Utils.findRequiredViewAsType(source, R.id.recyclerViewSelect, "field 'recyclerViewSelect'", RecyclerView.class);
    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", ThreeRowLinkageView.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.llDialog, "field 'llDialog'", LinearLayout.class);
    // The description mentions only the method because this view is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
    tvResetView = view;
    // Each listener captures the target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelect, "method 'onClick'");
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The spacer view is clickable too and reaches the same onClick as the buttons.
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
  @CallSuper
  public void unbind() {
    TabRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first; the four listener views are held by this binding,
    // not the fragment.
    target.refreshLayout = null;
    target.recyclerViewContent = null;
    target.msvStatus = null;
    target.mvNotice = null;
    target.recyclerViewSelect = null;
    target.linkage = null;
    target.llDialog = null;

    // Detaching the listeners breaks the link from these views back to the fragment through the
    // captured target.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    viewSpaceView.setOnClickListener(null);
    viewSpaceView = null;
  }
}
