/*
 * Binds the student detail fragment's views and later clears them. The constructor looks up ten
 * required views in the inflated layout and assigns each to a field of the fragment. `unbind` sets
 * those same fields back to null. Lookups must run after the layout exists, and `unbind` may run
 * only once per binding.
 */
package com.briletix.atteacher.mvp.ui.fragment.student;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.faqs.student.R;

public class StudentDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until `unbind`; a null value marks the binding as already cleared.
   */
  private StudentDetailFragment target;

  /**
   * Each lookup fails fast through ButterKnife if the id is missing or the view has a different
   * type, so a layout change that drops any of these ids breaks binding.
   */
  public StudentDetailFragment_ViewBinding(StudentDetailFragment target, View source) {
    this.target = target;

    target.rl_activity_all = Utils.findRequiredViewAsType(source, R.id.rl_activity_all, "field 'rl_activity_all'", RelativeLayout.class);
    // This id comes from the `com.lxj.xpopupext` library's R class, not the app's, so the layout
    // must use that library's `recyclerView` id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rv_subject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rv_subject'", RecyclerView.class);
    target.riv_head = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'riv_head'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_grade_subject = Utils.findRequiredViewAsType(source, R.id.tv_grade_subject, "field 'tv_grade_subject'", TextView.class);
    target.tv_loc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tv_loc'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentDetailFragment target = this.target;
    // A second `unbind` throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // fragment even though the fragment keeps its own field values until the lines below run.
    this.target = null;

    target.rl_activity_all = null;
    target.mRecyclerView = null;
    target.rv_subject = null;
    target.riv_head = null;
    target.tv_name = null;
    target.tv_grade_subject = null;
    target.tv_loc = null;
    target.tv_comment = null;
    target.msvStatus = null;
    target.refresh = null;
  }
}
