/*
 * Binds the views of a student-detail layout into fields of StudentDetailActivity and clears them
 * again, on top of the base activity binding. The base class binds its views first and is unbound
 * last. The constructor must run before unbind, and unbind can succeed only once per binding.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;

public class StudentDetailActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Kept so that unbind can null the same activity's fields; null after unbind marks the binding
   * as cleared.
   */
  private StudentDetailActivity target;

  public StudentDetailActivity_ViewBinding(StudentDetailActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public StudentDetailActivity_ViewBinding(StudentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message. A layout that loses one of these views therefore fails at bind
    // time, not later in the activity.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rv_subject = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.rv_subject, "field 'rv_subject'", RecyclerView.class);
    target.riv_head = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.riv_head, "field 'riv_head'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_grade_subject = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_grade_subject, "field 'tv_grade_subject'", TextView.class);
    target.tv_loc = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_loc, "field 'tv_loc'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentDetailActivity target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rv_subject = null;
    target.riv_head = null;
    target.tv_name = null;
    target.tv_grade_subject = null;
    target.tv_loc = null;
    target.tv_comment = null;
    target.msvStatus = null;
    target.refresh = null;

    // The subclass fields are cleared before the base binding releases its own views.
    super.unbind();
  }
}
