/*
 * Binds a SearchTeacherActivity's views from a root view. Each required view is looked up by id,
 * cast to its widget type and stored on the activity's field. Eight of them also get a debouncing
 * click listener that forwards to the activity's onClick. Those eight views are also kept in this
 * binding's own fields, so unbind can detach their listeners. The constructor must have run before
 * unbind, and unbind may run only once; a second call throws.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class SearchTeacherActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; setting it to null during unbind is what marks
   * this binding as already cleared.
   */
  private SearchTeacherActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose for their own ids.
   */
  private View ivSwitchView;

  private View ivDelView;

  private View tvTimePickView;

  private View tvTeacherPickView;

  private View tvRewardView;

  private View tvGradeView;

  private View tvSubjectView;

  private View btnAtteacherView;

  /**
   * Uses the window's decor view as the root, so ids are searched over the whole window; the
   * activity's content must already be set when this runs.
   */
  public SearchTeacherActivity_ViewBinding(SearchTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchTeacherActivity_ViewBinding(final SearchTeacherActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each find call throws if the id is absent from source or the view has another type, and the
    // quoted description names the field in that error.
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    // The one local view is reused for each clickable id: it is found once, cast for the activity
    // field, saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onClick'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    ivSwitchView = view;
    // A debouncing listener drops a rapid second click on any debounced view before it reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, which has to tell them apart by the clicked
        // view's id.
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
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'onClick'");
    target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    tvRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The three tip views are bound without listeners, so unbind only has to null their fields.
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
    // These last two are also bound without listeners.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.nsvAll = Utils.findRequiredViewAsType(source, R.id.nsv_all, "field 'nsvAll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and then nulling the field makes a second unbind throw instead of
    // clearing everything again.
    SearchTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops each anonymous listener's reference to the activity, so views
    // that outlive the binding do not keep it alive.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvTimePickView.setOnClickListener(null);
    tvTimePickView = null;
    tvTeacherPickView.setOnClickListener(null);
    tvTeacherPickView = null;
    tvRewardView.setOnClickListener(null);
    tvRewardView = null;
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    tvSubjectView.setOnClickListener(null);
    tvSubjectView = null;
    btnAtteacherView.setOnClickListener(null);
    btnAtteacherView = null;

    // The base binding is cleared last, after this subclass has released its own fields and
    // listeners.
    super.unbind();
  }
}
