/*
 * Looks up RecordLogActivity's list, refresh layout and status view by id and stores them in its
 * fields after the base binding runs. unbind nulls them again before clearing the base part, and
 * it throws if called twice.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds RecordLogActivity's views; unbind clears them.
 */
public class RecordLogActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private RecordLogActivity target;

  @UiThread
  public RecordLogActivity_ViewBinding(RecordLogActivity target) {
    // Without a given source the window's decor view is searched, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordLogActivity_ViewBinding(RecordLogActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type throws, with the quoted field name in the message.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    RecordLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.refreshLayout = null;
    target.msvStatus = null;

    super.unbind();
  }
}
