/*
 * Looks up the fragment's list, status, refresh, score-row, two text views and star-bar view in
 * the given root view and stores each in the fragment field of the same name. unbind then nulls
 * the same fields. Each lookup is required, so the root view must already hold the whole layout.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.widget.StarBarView;

public class TabOneToOneEvaluateFragment_ViewBinding implements Unbinder {
  private TabOneToOneEvaluateFragment target;

  /**
   * Each lookup throws if the id is absent or the view has another type, naming the quoted field
   * in the message. A layout missing one of these views therefore fails here, not on first use.
   */
  public TabOneToOneEvaluateFragment_ViewBinding(TabOneToOneEvaluateFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llScore = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.llScore, "field 'llScore'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tvScore, "field 'tvScore'", TextView.class);
    target.starbar = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.starbar, "field 'starbar'", StarBarView.class);
  }

  @Override
  public void unbind() {
    TabOneToOneEvaluateFragment target = this.target;
    // Clearing the stored target before nulling the fields makes a second unbind call throw
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewState = null;
    target.refreshLayout = null;
    target.llScore = null;
    target.tvNum = null;
    target.tvScore = null;
    target.starbar = null;
  }
}
