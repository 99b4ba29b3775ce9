/*
 * Finds the fragment's status view, list and refresh layout by id under the root view it is given
 * and stores them in the fragment's fields. There is no base binding, so unlike
 * NewsActivity_ViewBinding nothing is passed up and unbind only clears the target and these three
 * fields.
 */
package com.briletix.atteacher.viewPager.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.briletix.faqs.student.R;

/**
 * Binds NewsListPagerFragment's views; unbind clears them.
 */
public class NewsListPagerFragment_ViewBinding implements Unbinder {
  private NewsListPagerFragment target;

  @UiThread
  public NewsListPagerFragment_ViewBinding(NewsListPagerFragment target, View source) {
    this.target = target;

    // Throws when an id is missing or the view has another type, naming the field in the message.
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListPagerFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msvStatus = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
