/*
 * Finds the refresh layout, list and multi-status view for AllAreaActivity and stores them in its
 * fields, with no click handling; unbind nulls the same three fields. Base views are bound by the
 * parent first and unbound by it last.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds AllAreaActivity's views; unbind clears them.
 */
public class AllAreaActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private AllAreaActivity target;

  @UiThread
  public AllAreaActivity_ViewBinding(AllAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllAreaActivity_ViewBinding(AllAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or of another type, so the layout must contain all
    // three with these exact types.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    AllAreaActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.msvStatus = null;

    super.unbind();
  }
}
