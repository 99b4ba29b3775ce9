/*
 * Fills TabMyFocusFragment's list, refresh layout, status view and llBottom fields from the root
 * view, and sends taps on the tvGroupManage view to the fragment's onClick. unbind nulls the four
 * fields and detaches that listener, so the view no longer holds the fragment.
 */
package com.briletix.atteacher.mvp.ui.fragment.fans;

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

import com.briletix.faqs.student.R;

/**
 * Binds TabMyFocusFragment's views and routes its taps to onClick; unbind clears them.
 */
public class TabMyFocusFragment_ViewBinding implements Unbinder {
  private TabMyFocusFragment target;

  /**
   * Kept only so unbind can remove its click listener; the fragment has no field for it.
   */
  private View tvGroupManageView;

  @UiThread
  public TabMyFocusFragment_ViewBinding(final TabMyFocusFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewState = Utils.findRequiredViewAsType(source, R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // The description names only the method, since this view is looked up just to route clicks.
    view = Utils.findRequiredView(source, R.id.tvGroupManage, "method 'onClick'");
    tvGroupManageView = view;
    // ButterKnife's debouncing listener ignores further taps until its re-enable task runs on the
    // main looper, so a double tap reaches onClick once.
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
    TabMyFocusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.viewState = null;
    target.llBottom = null;

    tvGroupManageView.setOnClickListener(null);
    tvGroupManageView = null;
  }
}
