/*
 * Binds five views into a TabAlbumListHomeFragment and sends clicks on tvReset, tvSubmit,
 * tvAlbumFilter and viewSpace to its allClick, which picks an action by view id. The four clicked
 * views get no field on the fragment and are kept here only so unbind can detach their listeners.
 * The constructor wires everything, and unbind clears it once; a second call throws.
 */
package com.briletix.atteacher.mvp.ui.fragment.album;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.widget.linkageLocal.ThreeRowLinkageView;

public class TabAlbumListHomeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets it to null, so a second unbind call is caught.
   */
  private TabAlbumListHomeFragment target;

  private View view7f090896;

  private View view7f0908b5;

  private View view7f0907b5;

  private View view7f090aca;

  public TabAlbumListHomeFragment_ViewBinding(final TabAlbumListHomeFragment target,
      View source) {
    this.target = target;

    // A required lookup fails in the constructor if the id is absent or holds a view of another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // llDialog is the filter panel that allClick shows and hides.
    target.llDialog = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.llDialog, "field 'llDialog'", LinearLayout.class);
    target.linkage = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.linkage, "field 'linkage'", ThreeRowLinkageView.class);
    View view;
    // The error text names only the method, since this view is not stored on the fragment.
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvReset, "method 'allClick'");
    view7f090896 = view;
    // Debounced, so a fast double tap on a panel button calls allClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvSubmit, "method 'allClick'");
    view7f0908b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvAlbumFilter, "method 'allClick'");
    view7f0907b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.viewSpace, "method 'allClick'");
    view7f090aca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabAlbumListHomeFragment target = this.target;
    // target is read and cleared before anything else, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewState = null;
    target.refreshLayout = null;
    target.llDialog = null;
    target.linkage = null;

    // Detaching the listeners releases the anonymous classes that hold the fragment.
    view7f090896.setOnClickListener(null);
    view7f090896 = null;
    view7f0908b5.setOnClickListener(null);
    view7f0908b5 = null;
    view7f0907b5.setOnClickListener(null);
    view7f0907b5 = null;
    view7f090aca.setOnClickListener(null);
    view7f090aca = null;
  }
}
