/*
 * Attaches LiveManageActivity's views. The constructor looks up rvActivity, ivMore and
 * refreshLayout under the source view, then puts a debouncing click listener on each of the five
 * buttons that forwards to allClick. Each button view is kept in a field so that unbind can remove
 * its listener. unbind nulls the activity's fields, detaches and drops the five listeners, then
 * calls the parent unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class LiveManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private LiveManageActivity target;

  /**
   * This and the next four view fields are kept only so unbind can detach their click listeners.
   */
  private View tvHowLiveView;

  private View tvLiveNoticeView;

  private View tvGoLiveView;

  private View tvTutorSetView;

  private View tvShutupView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public LiveManageActivity_ViewBinding(LiveManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveManageActivity_ViewBinding(LiveManageActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change surfaces here at bind time.
    target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rvActivity, "field 'rvActivity'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvHowLive, "method 'allClick'");
    tvHowLiveView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled.
    // This runs before allClick's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLiveNotice, "method 'allClick'");
    tvLiveNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoLive, "method 'allClick'");
    tvGoLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTutorSet, "method 'allClick'");
    tvTutorSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShutup, "method 'allClick'");
    tvShutupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveManageActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActivity = null;
    target.ivMore = null;
    target.refreshLayout = null;

    // Each listener is removed before its field is nulled, because the field is the only reference
    // this binding keeps to that view.
    tvHowLiveView.setOnClickListener(null);
    tvHowLiveView = null;
    tvLiveNoticeView.setOnClickListener(null);
    tvLiveNoticeView = null;
    tvGoLiveView.setOnClickListener(null);
    tvGoLiveView = null;
    tvTutorSetView.setOnClickListener(null);
    tvTutorSetView = null;
    tvShutupView.setOnClickListener(null);
    tvShutupView = null;

    super.unbind();
  }
}
