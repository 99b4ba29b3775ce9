/*
 * Binds the teacher detail screen's views to the fragment: riv_head, tv_name, tv_grade_subject,
 * tv_num, tag_flowlayout, tv_sign, the list, rl_activity_all and the status view. It clears all
 * nine on unbind. No listeners are set, so unbind only nulls fields and may run once.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds TeacherDetailFragment's views; unbind clears them.
 */
public class TeacherDetailFragment_ViewBinding implements Unbinder {
  private TeacherDetailFragment target;

  @UiThread
  public TeacherDetailFragment_ViewBinding(TeacherDetailFragment target, View source) {
    this.target = target;

    // Nine lookups run in sequence; the first missing or mistyped view throws and leaves the later
    // fields unset.
    target.riv_head = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.riv_head, "field 'riv_head'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_grade_subject = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_grade_subject, "field 'tv_grade_subject'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tag_flowlayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tag_flowlayout, "field 'tag_flowlayout'", TagFlowLayout.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_sign, "field 'tv_sign'", TextView.class);
    // The list is the only view here looked up through the imported library R class; the rest use
    // the app's R class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_activity_all = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.rl_activity_all, "field 'rl_activity_all'", RelativeLayout.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment does not keep the detached views alive.
    target.riv_head = null;
    target.tv_name = null;
    target.tv_grade_subject = null;
    target.tv_num = null;
    target.tag_flowlayout = null;
    target.tv_sign = null;
    target.mRecyclerView = null;
    target.rl_activity_all = null;
    target.msvStatus = null;
  }
}
