/*
 * Looks up seven views of MarkRankListActivity's layout by id and stores them in the activity's
 * fields, after the base binding has bound its own. unbind later sets those fields back to null
 * and then lets the base class clear its part. The binding holds the activity until unbind, and a
 * second unbind throws.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds MarkRankListActivity's views; unbind clears them.
 */
public class MarkRankListActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MarkRankListActivity target;

  @UiThread
  public MarkRankListActivity_ViewBinding(MarkRankListActivity target) {
    // With no source view given, the window's decor view is searched, so the content view must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkRankListActivity_ViewBinding(MarkRankListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkRankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind fail the null check above.
    this.target = null;

    target.rvContent = null;
    target.refreshLayout = null;
    target.msvStatus = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvNum1 = null;
    target.tvNum2 = null;

    // The base class is cleared last, after this class's own fields.
    super.unbind();
  }
}
