/*
 * Binds a TabLiveFragment to its layout: it looks up the status view, the refresh container and
 * the list in the given root and writes them into the fragment's @BindView fields. unbind writes
 * null back and drops the fragment, so the binding no longer holds it after its view is gone.
 */
package com.briletix.atteacher.mvp.ui.fragment.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.briletix.faqs.student.R;

/**
 * Binds TabLiveFragment's views; unbind clears them.
 */
public class TabLiveFragment_ViewBinding implements Unbinder {
  private TabLiveFragment target;

  @UiThread
  public TabLiveFragment_ViewBinding(TabLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not in the layout or the view has a
    // different class.
    target.viewState = Utils.findRequiredViewAsType(source, R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabLiveFragment target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewState = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
