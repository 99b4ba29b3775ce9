/*
 * Connects TabFuncSuggestFragment's status view, refresh layout and list to its fields from the
 * root view, then disconnects them in unbind so no destroyed view stays referenced.
 */
package com.briletix.atteacher.mvp.ui.fragment.feedback;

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
 * Binds TabFuncSuggestFragment's views; unbind clears them.
 */
public class TabFuncSuggestFragment_ViewBinding implements Unbinder {
  private TabFuncSuggestFragment target;

  /**
   * Runs on the main thread against the inflated root.
   */
  @UiThread
  public TabFuncSuggestFragment_ViewBinding(TabFuncSuggestFragment target, View source) {
    this.target = target;

    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    // Looked up by refresh_layout; the field name differs from the id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Any of these lookups throws with the quoted field name if the id is missing or the class
    // does not match.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFuncSuggestFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msvStatus = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
