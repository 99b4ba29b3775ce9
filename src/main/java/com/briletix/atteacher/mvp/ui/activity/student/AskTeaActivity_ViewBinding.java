/*
 * Binds the ask-teacher screen's views into the fields of an AskTeaActivity and routes clicks on
 * eight views to its single onClick method, using ButterKnife helpers. The constructor looks up
 * each view by id in a source view and casts it to the field's type. For clickable views it also
 * keeps its own reference, so the listener can be removed later. unbind may run only once, after
 * construction: it nulls every field it set on the activity, detaches each stored click listener
 * and drops the references.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class AskTeaActivity_ViewBinding implements Unbinder {
  private AskTeaActivity target;

  /**
   * Views that carry click listeners, held only so unbind can clear those listeners; the back
   * button has no matching field on the activity.
   */
  private View ivSwitchView;
  private View ivDelView;
  private View tvTimePickView;
  private View tvTeacherPickView;
  private View tvGradeView;
  private View tvSubjectView;
  private View btnAtteacherView;
  private View btnActivityBackView;

  public AskTeaActivity_ViewBinding(AskTeaActivity target) {
    // Uses the window's decor view as the lookup root, so this form works only once the activity's
    // content view is set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AskTeaActivity_ViewBinding(final AskTeaActivity target, View source) {
    this.target = target;

    View view;
    // The title is optional: if the layout has no view with this id, the field is left null
    // instead of throwing. Every required lookup below throws when its id is missing.
    target.tv_activity_title = Utils.findOptionalViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    // Each clickable view is found once, cast into its field, stored for unbind, and given a
    // listener that forwards to target.onClick. The view passed in lets onClick tell the sources
    // apart by id. DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap
    // does not run onClick twice.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onClick'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_pick, "field 'tv_time_pick' and method 'onClick'");
    target.tv_time_pick = Utils.castView(view, R.id.tv_time_pick, "field 'tv_time_pick'", TextView.class);
    tvTimePickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher_pick, "field 'tv_teacher_pick' and method 'onClick'");
    target.tv_teacher_pick = Utils.castView(view, R.id.tv_teacher_pick, "field 'tv_teacher_pick'", TextView.class);
    tvTeacherPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast; they need no stored reference,
    // because unbind only has to clear the field.
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tv_grade' and method 'onClick'");
    target.tv_grade = Utils.castView(view, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    tvGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tv_subject' and method 'onClick'");
    target.tv_subject = Utils.castView(view, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    tvSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGradeTip = Utils.findRequiredViewAsType(source, R.id.tv_grade_tip, "field 'tvGradeTip'", TextView.class);
    target.tvSubjectTip = Utils.findRequiredViewAsType(source, R.id.tv_subject_tip, "field 'tvSubjectTip'", TextView.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tvTimeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_atteacher, "field 'btn_atteacher' and method 'onClick'");
    target.btn_atteacher = Utils.castView(view, R.id.btn_atteacher, "field 'btn_atteacher'", Button.class);
    btnAtteacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.nsvAll = Utils.findRequiredViewAsType(source, R.id.nsv_all, "field 'nsvAll'", NestedScrollView.class);
    // The back button is bound for clicks only, so nothing is assigned on the activity and only
    // the listener's view reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_activity_back, "method 'onClick'");
    btnActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskTeaActivity target = this.target;
    // A second unbind call throws instead of continuing. Nulling target just below is what detects
    // it, and the stored views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rv_images = null;
    target.iv_switch = null;
    target.ivDel = null;
    target.tv_time_pick = null;
    target.tv_teacher_pick = null;
    target.tv_reward = null;
    target.tv_grade = null;
    target.tv_subject = null;
    target.tvGradeTip = null;
    target.tvSubjectTip = null;
    target.tvTimeTip = null;
    target.btn_atteacher = null;
    target.et_content = null;
    target.nsvAll = null;

    // Listeners are removed from the views themselves because each anonymous listener holds the
    // activity; if they stayed on views that outlive the binding, the activity would stay
    // reachable.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvTimePickView.setOnClickListener(null);
    tvTimePickView = null;
    tvTeacherPickView.setOnClickListener(null);
    tvTeacherPickView = null;
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    tvSubjectView.setOnClickListener(null);
    tvSubjectView = null;
    btnAtteacherView.setOnClickListener(null);
    btnAtteacherView = null;
    btnActivityBackView.setOnClickListener(null);
    btnActivityBackView = null;
  }
}
