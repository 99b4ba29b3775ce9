/*
 * Binds the my-ask tab's list, refresh layout and status view from its root view, and nulls them
 * when unbind is called the one allowed time.
 */
package com.briletix.atteacher.mvp.ui.fragment.sea;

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
 * Binds TabMyAskfragment's views; unbind clears them.
 */
public class TabMyAskfragment_ViewBinding implements Unbinder {
  /**
   * The fragment this binding fills; null once unbound.
   */
  private TabMyAskfragment target;

  @UiThread
  public TabMyAskfragment_ViewBinding(TabMyAskfragment target, View source) {
    this.target = target;

    // Lookups search below source by id and check the type before assigning.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can still be cleared after the member is nulled.
    TabMyAskfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.viewState = null;
  }
}
