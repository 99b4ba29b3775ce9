/*
 * ButterKnife binding for TabFollowFragment. The constructor looks up each view in the given root,
 * casts it into the fragment's fields, and attaches click listeners to five views. All five
 * listeners forward to the fragment's single onClick. unbind reverses this: it nulls the
 * fragment's fields and detaches every listener, and the binding cannot be used after that.
 */
package com.briletix.atteacher.mvp.ui.fragment.follow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.widget.cityPick.CityPickView;
import com.briletix.atteacher.app.widget.linkageLocal.ThreeRowLinkageView;
import com.briletix.faqs.student.R;

public class TabFollowFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag. unbind sets it to null, and a second unbind call then fails.
   */
  private TabFollowFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after nulling those fields.
   */
  private View tvResetView;

  private View tvSubmitView;

  private View tvLoginView;

  private View tvSelectView;

  private View viewSpaceView;

  public TabFollowFragment_ViewBinding(final TabFollowFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type. The quoted text
    // only feeds that error message.
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerViewContent, "field 'recyclerViewContent'", RecyclerView.class);
    target.recyclerViewSelect = Utils.findRequiredViewAsType(source, R.id.recyclerViewSelect, "field 'recyclerViewSelect'", RecyclerView.class);
    View view;
    // One local holds each clickable view. It is looked up untyped, cast for the field, and then
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // The debouncing listener drops further clicks until the main thread runs its reset, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets share this one handler, which must tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.llDialog, "field 'llDialog'", LinearLayout.class);
    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", ThreeRowLinkageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbScript = Utils.findRequiredViewAsType(source, R.id.rbScript, "field 'rbScript'", RadioButton.class);
    target.rbNews = Utils.findRequiredViewAsType(source, R.id.rbNews, "field 'rbNews'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rgAll, "field 'rgAll'", RadioGroup.class);
    // Field cityPick is bound to id cp; the field name and the layout id differ.
    target.cityPick = Utils.findRequiredViewAsType(source, R.id.cp, "field 'cityPick'", CityPickView.class);
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewSpace has no field on the fragment and is bound only for its click, so viewSpaceView is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.viewSpace, "method 'onClick'");
    viewSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabFollowFragment target = this.target;
    // Checked before clearing, so a repeated unbind fails loudly rather than dereferencing null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
    target.recyclerViewSelect = null;
    target.tvReset = null;
    target.tvSubmit = null;
    target.llDialog = null;
    target.linkage = null;
    target.refreshLayout = null;
    target.msvStatus = null;
    target.tvLogin = null;
    target.llLogin = null;
    target.rbAll = null;
    target.rbScript = null;
    target.rbNews = null;
    target.rgAll = null;
    target.cityPick = null;
    target.tvSelect = null;

    // Each anonymous listener captures the fragment. Leaving it on a view that outlives the
    // fragment would keep the fragment reachable, so every listener is cleared here.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    viewSpaceView.setOnClickListener(null);
    viewSpaceView = null;
  }
}
