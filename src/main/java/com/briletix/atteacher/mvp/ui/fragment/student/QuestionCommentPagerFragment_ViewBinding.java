/*
 * Binds the question comment pager's list, status view and refresh layout in the constructor, and
 * clears them in unbind, which may be called only once.
 */
package com.briletix.atteacher.mvp.ui.fragment.student;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds QuestionCommentPagerFragment's views; unbind clears them.
 */
public class QuestionCommentPagerFragment_ViewBinding implements Unbinder {
  private QuestionCommentPagerFragment target;

  @UiThread
  public QuestionCommentPagerFragment_ViewBinding(QuestionCommentPagerFragment target, View source) {
    this.target = target;

    // Bound first; if this id is missing, neither of the other two fields is set.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionCommentPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated call hits the check above.
    this.target = null;

    // Clears the same three fields in the order they were bound.
    target.mRecyclerView = null;
    target.msvStatus = null;
    target.refreshLayout = null;
  }
}
