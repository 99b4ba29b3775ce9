/*
 * Connects LiveMoreActivity's list, status view and refresh layout fields to views in the given
 * root, failing on any id that is missing or of another type. unbind clears the three fields and
 * then the base binding.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class LiveMoreActivity_ViewBinding extends AllenBaseActivity_ViewBinding {
  private LiveMoreActivity target;

  public LiveMoreActivity_ViewBinding(LiveMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveMoreActivity_ViewBinding(LiveMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveMoreActivity target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.msvStatus = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
