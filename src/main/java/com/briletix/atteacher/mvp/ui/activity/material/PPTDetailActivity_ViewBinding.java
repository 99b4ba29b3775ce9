/*
 * Finds the PPT detail screen's list, pull-to-refresh container and status view on a view tree and
 * stores them in the activity, after the base binding has bound its own views. No click handlers
 * are wired, so unbind only nulls the three fields before unbinding the base.
 */
package com.briletix.atteacher.mvp.ui.activity.material;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;

/**
 * Binds PPTDetailActivity's views; unbind clears them.
 */
public class PPTDetailActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a second unbind finds null and throws.
   */
  private PPTDetailActivity target;

  @UiThread
  public PPTDetailActivity_ViewBinding(PPTDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PPTDetailActivity_ViewBinding(PPTDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // This id is read from the xpopupext library's R while the other two come from the app's R;
    // each must resolve to a view of the given type in source, or the lookup throws
    // IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    PPTDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.viewState = null;

    super.unbind();
  }
}
