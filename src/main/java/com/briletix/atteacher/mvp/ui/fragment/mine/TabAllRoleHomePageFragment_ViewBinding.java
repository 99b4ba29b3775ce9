/*
 * Wires a TabAllRoleHomePageFragment to its layout: the list, the status view and the refresh
 * container are found by id under the given root and set on the fragment. unbind clears those
 * fields and the stored fragment.
 */
package com.briletix.atteacher.mvp.ui.fragment.mine;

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
 * Binds TabAllRoleHomePageFragment's views; unbind clears them.
 */
public class TabAllRoleHomePageFragment_ViewBinding implements Unbinder {
  private TabAllRoleHomePageFragment target;

  @UiThread
  public TabAllRoleHomePageFragment_ViewBinding(TabAllRoleHomePageFragment target, View source) {
    this.target = target;

    // A lookup throws, with the field's name, if its id is not found or the view is not of the
    // expected class, so binding stops at the first such view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabAllRoleHomePageFragment target = this.target;
    // Because target is set to null on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewState = null;
    target.refreshLayout = null;
  }
}
