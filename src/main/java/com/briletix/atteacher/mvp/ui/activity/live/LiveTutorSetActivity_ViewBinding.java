/*
 * Looks up LiveTutorSetActivity's list, status view and refresh layout in a root view, and sends
 * clicks on the add button to allClick. unbind undoes both and may run only once. The
 * single-argument constructor uses the window's decor view as the root, so the activity's content
 * must be set before binding.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;

public class LiveTutorSetActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private LiveTutorSetActivity target;

  /**
   * Kept so that unbind can detach the click listener from the add button later.
   */
  private View view7f090355;

  public LiveTutorSetActivity_ViewBinding(LiveTutorSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveTutorSetActivity_ViewBinding(final LiveTutorSetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.ivTutorAdd, "method 'allClick'");
    view7f090355 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come right after one already
    // handled, so a burst of taps reaches allClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveTutorSetActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewState = null;
    target.refreshLayout = null;

    view7f090355.setOnClickListener(null);
    view7f090355 = null;

    // The parent's bindings are cleared only after this class has released its own views and
    // listener.
    super.unbind();
  }
}
