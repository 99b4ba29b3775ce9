/*
 * Connects MathLogActivity's @BindView fields and its onClick handler to the layout.
 * findRequiredViewAsType stores each view into the activity's field. iv_pic and btn_activity_back
 * also get debounced click listeners that call onClick. unbind nulls every field, removes both
 * listeners, and can run only once. The activity's onCreate calls ButterKnife.bind(this), which is
 * how this binding is built.
 */
package com.briletix.atteacher.mvp.ui.activity.math;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MathLogActivity_ViewBinding implements Unbinder {
  private MathLogActivity target;

  private View ivPicView;
  private View btnActivityBackView;

  @UiThread
  public MathLogActivity_ViewBinding(MathLogActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathLogActivity_ViewBinding(final MathLogActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if a required view is missing or has a different type, so a layout change
    // that drops one of these ids fails when the screen opens.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_time, "field 'tvTime'", TextView.class);
    // The view is looked up once and then used twice: it is cast for the ivPic field and it also
    // receives the click listener.
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.iv_pic, "field 'ivPic' and method 'onClick'");
    // castView is the step that checks the view is a RoundedImageView, matching the field's
    // declared type.
    target.ivPic = Utils.castView(view, com.briletix.faqs.student.R.id.iv_pic, "field 'ivPic'", RoundedImageView.class);
    ivPicView = view;
    // Debouncing drops a quick second tap, so the image viewer is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.llQuestionItem = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.ll_question_item, "field 'llQuestionItem'", LinearLayout.class);
    // The back button works the same way: one lookup fills the field and also gets a debounced
    // click to onClick.
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.btn_activity_back, "field 'btnActivityBack' and method 'onClick'");
    target.btnActivityBack = Utils.castView(view, com.briletix.faqs.student.R.id.btn_activity_back, "field 'btnActivityBack'", LinearLayout.class);
    btnActivityBackView = view;
    // Like the image listener, this one passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is cleared before the activity's fields are
    // nulled through it.
    MathLogActivity target = this.target;
    // A second call throws, because target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means code that runs after unbind and uses a view will fail on null
    // instead of touching a detached view.
    target.tvContent = null;
    target.tvTime = null;
    target.ivPic = null;
    target.rvContent = null;
    target.msvStatus = null;
    target.llQuestionItem = null;
    target.btnActivityBack = null;
    target.tvActivityTitle = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    btnActivityBackView.setOnClickListener(null);
    btnActivityBackView = null;
  }
}
