/*
 * Finds the three views LiveShutupManageActivity needs in a view tree and stores them in its
 * fields. Unbind sets those fields back to null. The base binding covers XswBaseActivity's own
 * views, so its constructor runs first and its unbind runs last.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;

/**
 * Binds LiveShutupManageActivity's views; unbind clears them.
 */
public class LiveShutupManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private LiveShutupManageActivity target;

  @UiThread
  public LiveShutupManageActivity_ViewBinding(LiveShutupManageActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveShutupManageActivity_ViewBinding(LiveShutupManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveShutupManageActivity target = this.target;
    // A second unbind throws; target is nulled first so this check catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewState = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
