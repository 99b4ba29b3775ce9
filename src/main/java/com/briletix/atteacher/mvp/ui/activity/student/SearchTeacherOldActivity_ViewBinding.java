/*
 * Wires SearchTeacherOldActivity's layout views into the activity's fields and sends taps on eight
 * of them to the activity's single onClick method. The constructor looks up each id under a root
 * view and fills the target's fields. For each clickable view it also keeps its own untyped
 * reference and sets a debouncing click listener. unbind may run once, after binding. It undoes
 * the fields and then the listeners, and only then hands off to the base binding's unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds SearchTeacherOldActivity's views and routes its taps to onClick; unbind clears them.
 */
public class SearchTeacherOldActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Held until unbind. A null value marks the bindings as already cleared, which the check in
   * unbind relies on.
   */
  private SearchTeacherOldActivity target;

  /**
   * These eight references keep the clickable views reachable after the activity's own fields are
   * nulled, so unbind can still detach their listeners.
   */
  private View btnAtteacherView;
  private View tvTeacherPickView;
  private View tvRewardView;
  private View ivSwitchView;
  private View tvTimePickView;
  private View tvGradeView;
  private View tvLevelView;
  private View tvSubjectView;

  @UiThread
  public SearchTeacherOldActivity_ViewBinding(SearchTeacherOldActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view has to be
    // set before this constructor runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTeacherOldActivity_ViewBinding(final SearchTeacherOldActivity target, View source) {
    // The base binding receives the same target and root before any of this class's fields are
    // filled.
    super(target, source);

    this.target = target;

    // Reused for each clickable view. It is looked up once untyped, kept for unbind, and cast to
    // the field's type.
    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type, so a layout change fails here rather than as a later null.
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    // The image list and the text box get no click handler; only the views below are routed to
    // onClick.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The description names both the field and the method, so a lookup failure reports both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.btn_atteacher, "field 'btn_atteacher' and method 'onClick'");
    target.btn_atteacher = Utils.castView(view, R.id.btn_atteacher, "field 'btn_atteacher'", Button.class);
    btnAtteacherView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread runs its re-enable post. A quick double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because it is all onClick gets to tell the eight sources
        // apart.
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
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onClick'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    ivSwitchView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tv_grade' and method 'onClick'");
    target.tv_grade = Utils.castView(view, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    tvGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tv_level' and method 'onClick'");
    target.tv_level = Utils.castView(view, R.id.tv_level, "field 'tv_level'", TextView.class);
    tvLevelView = view;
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
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing, so a second unbind
    // hits the exception instead of running on nulled views.
    SearchTeacherOldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds these views after unbind.
    target.rv_images = null;
    target.et_content = null;
    target.btn_atteacher = null;
    target.tv_teacher_pick = null;
    target.tv_reward = null;
    target.iv_switch = null;
    target.tv_time_pick = null;
    target.tv_grade = null;
    target.tv_level = null;
    target.tv_subject = null;

    // Removing each listener cuts the path from the view back to the activity, which every
    // anonymous listener captured as target.
    btnAtteacherView.setOnClickListener(null);
    btnAtteacherView = null;
    tvTeacherPickView.setOnClickListener(null);
    tvTeacherPickView = null;
    tvRewardView.setOnClickListener(null);
    tvRewardView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    tvTimePickView.setOnClickListener(null);
    tvTimePickView = null;
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    tvLevelView.setOnClickListener(null);
    tvLevelView = null;
    tvSubjectView.setOnClickListener(null);
    tvSubjectView = null;

    // The base binding clears its own bindings last, after this subclass's fields and listeners.
    super.unbind();
  }
}
