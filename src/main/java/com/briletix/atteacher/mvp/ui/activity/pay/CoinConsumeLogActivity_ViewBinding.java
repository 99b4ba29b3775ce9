/*
 * Fills the activity's list, status view and refresh layout fields from its view tree, after the
 * base activity's bindings, and clears them on unbind. The base binds first and unbinds last, and
 * a second unbind throws.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds CoinConsumeLogActivity's views; unbind clears them.
 */
public class CoinConsumeLogActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * This is the activity whose fields get filled; unbind nulls it to mark the binding as used.
   */
  private CoinConsumeLogActivity target;

  @UiThread
  public CoinConsumeLogActivity_ViewBinding(CoinConsumeLogActivity target) {
    // With no root given, views are searched in the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinConsumeLogActivity_ViewBinding(CoinConsumeLogActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing under source, or
    // if the view is not of the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoinConsumeLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.msvStatus = null;
    target.refreshLayout = null;

    // The base fields are cleared after this class's own.
    super.unbind();
  }
}
