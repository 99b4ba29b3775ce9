/*
 * Binds TeacherDetailActivity's views. The constructor lets the base binding run first, then finds
 * each view by id under the source view and stores it in the matching activity field. unbind
 * clears those fields and then the base ones.
 */
package com.briletix.atteacher.mvp.ui.activity.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TeacherDetailActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private TeacherDetailActivity target;

  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // Uses the window's decor view as root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view has another type, naming the quoted field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.riv_head = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.riv_head, "field 'riv_head'", RoundedImageView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_grade_subject = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_grade_subject, "field 'tv_grade_subject'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tag_flowlayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tag_flowlayout, "field 'tag_flowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity.
    this.target = null;

    target.mRecyclerView = null;
    target.riv_head = null;
    target.msvStatus = null;
    target.tv_name = null;
    target.tv_grade_subject = null;
    target.tv_sign = null;
    target.tv_num = null;
    target.tag_flowlayout = null;

    // Base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
