/*
 * Connects a TabMaterialFragment's list, refresh container and status view, each found by id under
 * the given root, to the fragment's fields. unbind clears those fields again and forgets the
 * fragment.
 */
package com.briletix.atteacher.mvp.ui.fragment.material;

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
 * Binds TabMaterialFragment's views; unbind clears them.
 */
public class TabMaterialFragment_ViewBinding implements Unbinder {
  private TabMaterialFragment target;

  @UiThread
  public TabMaterialFragment_ViewBinding(TabMaterialFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is of another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewState = Utils.findRequiredViewAsType(source, R.id.viewState, "field 'viewState'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMaterialFragment target = this.target;
    // A repeated unbind is refused with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.viewState = null;
  }
}
