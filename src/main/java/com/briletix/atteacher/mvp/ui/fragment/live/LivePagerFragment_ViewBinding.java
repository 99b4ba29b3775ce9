/*
 * Binds the fragment's annotated fields to views found by id in the inflated layout and hooks the
 * search and more text views to allClick. The constructor fills every field from the source view,
 * and unbind clears them all and removes the two click listeners. One instance serves one
 * fragment: unbind may run once, and a second call throws.
 */
package com.briletix.atteacher.mvp.ui.fragment.live;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.faqs.student.R;

import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

public class LivePagerFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a repeated unbind is detected.
   */
  private LivePagerFragment target;

  /**
   * Kept so unbind can remove the listeners after the fragment's field has been cleared.
   */
  private View tvSearchView;
  private View tvMoreView;

  public LivePagerFragment_ViewBinding(final LivePagerFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change surfaces when the view is bound.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'allClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener ignores clicks that come too close after another; allClick then
    // applies FastClickUtil as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.btn_grade = Utils.findRequiredViewAsType(source, R.id.btn_grade, "field 'btn_grade'", DropdownButton.class);
    target.btn_subject = Utils.findRequiredViewAsType(source, R.id.btn_subject, "field 'btn_subject'", DropdownButton.class);
    target.btn_type = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btn_type'", DropdownButton.class);
    // The mask field is a plain View, so it is looked up without a type check.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.lv_grade = Utils.findRequiredViewAsType(source, R.id.lv_grade, "field 'lv_grade'", DropdownColumnView.class);
    target.lv_subject = Utils.findRequiredViewAsType(source, R.id.lv_subject, "field 'lv_subject'", DropdownColumnView.class);
    target.lv_type = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lv_type'", DropdownColumnView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'allClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.hrecyclerView = Utils.findRequiredViewAsType(source, R.id.hrecyclerView, "field 'hrecyclerView'", RecyclerView.class);
    target.svPic = Utils.findRequiredViewAsType(source, R.id.sv_pic, "field 'svPic'", HorizontalScrollView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.viewLive = Utils.findRequiredView(source, R.id.view_live, "field 'viewLive'");
  }

  @Override
  public void unbind() {
    LivePagerFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.tvSearch = null;
    target.ivDel = null;
    target.rvContent = null;
    target.msvStatus = null;
    target.refreshLayout = null;
    target.ll_all = null;
    target.btn_grade = null;
    target.btn_subject = null;
    target.btn_type = null;
    target.mask = null;
    target.lv_grade = null;
    target.lv_subject = null;
    target.lv_type = null;
    target.tvMore = null;
    target.hrecyclerView = null;
    target.svPic = null;
    target.llLive = null;
    target.viewLive = null;

    // Listeners are removed after the fields are nulled, because these saved references still
    // point to the views.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
