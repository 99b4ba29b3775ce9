/*
 * Wires a TabHomeSearchOneToOneFragment to its layout. The constructor finds the refresh
 * container, the list and the status view under the given root and stores them in the fragment.
 * unbind clears both the fragment's fields and this binding's own reference to the fragment.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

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
 * Binds TabHomeSearchOneToOneFragment's views; unbind clears them.
 */
public class TabHomeSearchOneToOneFragment_ViewBinding implements Unbinder {
  private TabHomeSearchOneToOneFragment target;

  @UiThread
  public TabHomeSearchOneToOneFragment_ViewBinding(TabHomeSearchOneToOneFragment target, View source) {
    this.target = target;

    // If any id is missing, or the view found is not of the requested class, the lookup throws
    // with the field name in its message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHomeSearchOneToOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes any later unbind hit the check above
    // and throw.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.viewState = null;
  }
}
