/*
 * Assigns a TabAddDraftFragment's refresh layout, list and multi-state view from a given root
 * view, and unbind sets them back to null. There is no constructor without a source, so the caller
 * must pass the fragment's inflated root, since a fragment is not itself a View.
 */
package com.briletix.atteacher.mvp.ui.fragment.album;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds TabAddDraftFragment's views; unbind clears them.
 */
public class TabAddDraftFragment_ViewBinding implements Unbinder {
  private TabAddDraftFragment target;

  @UiThread
  public TabAddDraftFragment_ViewBinding(TabAddDraftFragment target, View source) {
    this.target = target;

    // The ids come from two R classes: refreshLayout and viewState from the app's, and
    // recyclerView from the xpopupext one.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabAddDraftFragment target = this.target;
    // A repeat unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.viewState = null;
  }
}
