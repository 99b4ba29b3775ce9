/*
 * Links TabPrivateMessageFragment's status view, refresh layout and list to its fields from the
 * inflated root, and in unbind breaks those links so the fragment no longer points at its old
 * views.
 */
package com.briletix.atteacher.mvp.ui.fragment.exchange;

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
 * Binds TabPrivateMessageFragment's views; unbind clears them.
 */
public class TabPrivateMessageFragment_ViewBinding implements Unbinder {
  private TabPrivateMessageFragment target;

  /**
   * Runs on the main thread with source being the fragment's root view.
   */
  @UiThread
  public TabPrivateMessageFragment_ViewBinding(TabPrivateMessageFragment target, View source) {
    this.target = target;

    // Fails fast with an IllegalStateException naming the field when the id is absent or the
    // view's class differs.
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabPrivateMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind on this object throw.
    this.target = null;

    target.viewState = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
