/*
 * Fills MemberManageActivity's search box, list, refresh layout and status view from views found
 * under a root view, and nulls them again on unbind. It sets no listeners, since the activity
 * attaches its own in initData.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds MemberManageActivity's views; unbind clears them.
 */
public class MemberManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Null once unbound, which makes a second unbind throw IllegalStateException.
   */
  private MemberManageActivity target;

  @UiThread
  public MemberManageActivity_ViewBinding(MemberManageActivity target) {
    // The window's decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberManageActivity_ViewBinding(MemberManageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type.
    target.etFind = Utils.findRequiredViewAsType(source, R.id.etFind, "field 'etFind'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewState = Utils.findRequiredViewAsType(source, R.id.viewState, "field 'viewState'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    MemberManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated call fails at the check above.
    this.target = null;

    target.etFind = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.viewState = null;

    super.unbind();
  }
}
