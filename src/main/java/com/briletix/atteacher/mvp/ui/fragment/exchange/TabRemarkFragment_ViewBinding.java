/*
 * A binder that fills the fragment's six view fields and routes taps on tvUp, tvSubmit and
 * tvSelect to allClick. It keeps each clickable view so that unbind can detach the listeners and
 * clear the fragment's fields. A second call to unbind throws an exception.
 */
package com.briletix.atteacher.mvp.ui.fragment.exchange;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.faqs.student.R;

public class TabRemarkFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TabRemarkFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0908d2;

  private View view7f0908b5;

  private View view7f0908a0;

  @UiThread
  public TabRemarkFragment_ViewBinding(final TabRemarkFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing from the layout or has a different
    // type, so the layout must contain all six ids.
    target.rvRead = Utils.findRequiredViewAsType(source, R.id.rvRead, "field 'rvRead'", RecyclerView.class);
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rvSelect, "field 'rvSelect'", RecyclerView.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.llDialog, "field 'llDialog'", LinearLayout.class);
    target.viewState = Utils.findRequiredViewAsType(source, R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvUp, "method 'allClick'");
    view7f0908d2 = view;
    // Butter Knife's debouncing listener filters quick repeat taps, and allClick also applies its
    // own FastClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'allClick'");
    view7f0908b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelect, "method 'allClick'");
    view7f0908a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRemarkFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRead = null;
    target.rvSelect = null;
    target.llDialog = null;
    target.viewState = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click listeners.
    view7f0908d2.setOnClickListener(null);
    view7f0908d2 = null;
    view7f0908b5.setOnClickListener(null);
    view7f0908b5 = null;
    view7f0908a0.setOnClickListener(null);
    view7f0908a0 = null;
  }
}
