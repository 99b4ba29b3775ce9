/*
 * Copies GoFindFragment's list, refresh layout and status view from the root view into its fields
 * and clears them in unbind; one unbind per binding.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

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
 * Binds GoFindFragment's views; unbind clears them.
 */
public class GoFindFragment_ViewBinding implements Unbinder {
  private GoFindFragment target;

  /**
   * Runs on the main thread with the fragment's inflated root as source.
   */
  @UiThread
  public GoFindFragment_ViewBinding(GoFindFragment target, View source) {
    this.target = target;

    // A missing id or wrong view class throws an IllegalStateException naming the quoted field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Field refresh is filled from the refreshLayout id.
    target.refresh = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refresh'", SmartRefreshLayout.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoFindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.refresh = null;
    target.msvStatus = null;
  }
}
