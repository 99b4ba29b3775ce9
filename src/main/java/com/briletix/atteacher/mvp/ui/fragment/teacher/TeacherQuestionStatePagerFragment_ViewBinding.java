/*
 * Connects TeacherQuestionStatePagerFragment's annotated fields and click handler to its inflated
 * layout. The constructor finds each view by id, casts it to the field's type and assigns it, and
 * for the four clickable ids also keeps the view and installs a listener that forwards to
 * target.onClick. unbind reverses this, clearing the fields and listeners, and throws if called a
 * second time.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class TeacherQuestionStatePagerFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private TeacherQuestionStatePagerFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View btnNextView;
  private View btnRejectView;
  private View llBbView;
  private View llVideoView;

  /**
   * Each findRequiredView call throws if the id is missing from source, and each cast throws if
   * the view has the wrong type, so the layout must contain all fourteen ids; the quoted field
   * text is only used in those error messages.
   */
  public TeacherQuestionStatePagerFragment_ViewBinding(final TeacherQuestionStatePagerFragment target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_grade_subject = Utils.findRequiredViewAsType(source, R.id.tv_grade_subject, "field 'tv_grade_subject'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_give = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tv_give'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onClick'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBb = Utils.findRequiredViewAsType(source, R.id.iv_bb, "field 'ivBb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bb, "field 'llBb' and method 'onClick'");
    target.llBb = Utils.castView(view, R.id.ll_bb, "field 'llBb'", LinearLayout.class);
    llBbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVideoStyle = Utils.findRequiredViewAsType(source, R.id.ll_video_style, "field 'llVideoStyle'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTeaNotice = Utils.findRequiredViewAsType(source, R.id.tv_tea_notice, "field 'tvTeaNotice'", TextView.class);
  }

  /**
   * Clearing target first makes a second call fail fast with IllegalStateException. The fields are
   * nulled so the fragment keeps no view references, and the listeners are removed so the views no
   * longer point back at the fragment.
   */
  @Override
  public void unbind() {
    TeacherQuestionStatePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_grade_subject = null;
    target.tv_content = null;
    target.tv_give = null;
    target.btn_next = null;
    target.btnReject = null;
    target.ivBb = null;
    target.llBb = null;
    target.ivVideo = null;
    target.llVideo = null;
    target.llVideoStyle = null;
    target.llPrice = null;
    target.tvPrice = null;
    target.tvTeaNotice = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    llBbView.setOnClickListener(null);
    llBbView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
  }
}
