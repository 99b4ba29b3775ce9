/*
 * Wires three views of the order pager fragment into its fields when constructed and detaches them
 * on unbind. A binding is live from view creation until its single unbind call.
 */
package com.briletix.atteacher.mvp.ui.fragment.order;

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
 * Binds CoinOrderPagerFragment's views; unbind clears them.
 */
public class CoinOrderPagerFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as spent.
   */
  private CoinOrderPagerFragment target;

  @UiThread
  public CoinOrderPagerFragment_ViewBinding(CoinOrderPagerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change fails at bind time rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinOrderPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.msvStatus = null;
  }
}
