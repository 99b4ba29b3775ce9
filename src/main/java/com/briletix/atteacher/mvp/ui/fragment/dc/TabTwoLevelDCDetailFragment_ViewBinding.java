/*
 * Wires the list, refresh layout and state view of TabTwoLevelDCDetailFragment from the inflated
 * view, and routes taps on tvGoDetail to allClick. Each lookup is required, so a missing id or a
 * wrong view type throws during construction. unbind nulls the three fields and removes the click
 * listener, so the view no longer holds the fragment; a second call throws IllegalStateException.
 */
package com.briletix.atteacher.mvp.ui.fragment.dc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabTwoLevelDCDetailFragment_ViewBinding implements Unbinder {
  private TabTwoLevelDCDetailFragment target;

  /**
   * Kept so that unbind can remove the listener set in the constructor.
   */
  private View tvGoDetailView;

  public TabTwoLevelDCDetailFragment_ViewBinding(final TabTwoLevelDCDetailFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    View view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvGoDetail, "method 'allClick'");
    tvGoDetailView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // released. This works alongside the fragment's own FastClickUtil check in allClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabTwoLevelDCDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.viewState = null;

    tvGoDetailView.setOnClickListener(null);
    tvGoDetailView = null;
  }
}
