/*
 * Binds the views of an inflated album list layout into the fields of a TabAlbumListFragment, and
 * sends clicks on tvSort, tvAdjust and tvAllNums to the fragment's onClick. The constructor does
 * all the lookups and listener wiring at once. unbind undoes both and may be called only once per
 * binding. Each lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type there, fails inside the constructor rather than leaving a null field.
 */
package com.briletix.atteacher.mvp.ui.fragment.album;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabAlbumListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value is how a second unbind call is detected.
   */
  private TabAlbumListFragment target;

  /**
   * Keeps the tvSort view so unbind can detach its listener; the fragment's own field is cleared
   * separately.
   */
  private View view7f0908ae;

  private View view7f0907b2;

  private View view7f0907ba;

  public TabAlbumListFragment_ViewBinding(final TabAlbumListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The view is looked up once and used twice: cast into the typed field, and kept raw here for
    // the listener.
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvSort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, com.briletix.faqs.student.R.id.tvSort, "field 'tvSort'", TextView.class);
    view7f0908ae = view;
    // Butterknife's debouncing listener drops a click that arrives before its reset from the
    // previous click has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view, so onClick must tell the three views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvAdjust, "field 'tvAdjust' and method 'onClick'");
    target.tvAdjust = Utils.castView(view, com.briletix.faqs.student.R.id.tvAdjust, "field 'tvAdjust'", TextView.class);
    view7f0907b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvAllNums, "field 'tvAllNums' and method 'onClick'");
    target.tvAllNums = Utils.castView(view, com.briletix.faqs.student.R.id.tvAllNums, "field 'tvAllNums'", TextView.class);
    view7f0907ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only bound to fields and get no click handler.
    target.llTop = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.llNums = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.llNums, "field 'llNums'", LinearLayout.class);
    target.rvNum = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.rvNum, "field 'rvNum'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabAlbumListFragment target = this.target;
    // Checking and nulling target first means any later call throws instead of clearing fields on
    // a fragment that may already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewState = null;
    target.refreshLayout = null;
    target.tvSort = null;
    target.tvAdjust = null;
    target.tvAllNums = null;
    target.llTop = null;
    target.llNums = null;
    target.rvNum = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    view7f0908ae.setOnClickListener(null);
    view7f0908ae = null;
    view7f0907b2.setOnClickListener(null);
    view7f0907b2 = null;
    view7f0907ba.setOnClickListener(null);
    view7f0907ba = null;
  }
}
