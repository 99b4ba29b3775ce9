/*
 * Connects an EnglishRepeatFragment to its layout: eight views go into fragment fields, and four
 * views also get listeners that forward to the fragment. ivTry and ivVoice get both a click and a
 * touch listener, llScoreState gets a click listener only, and ll_record gets a touch listener
 * only and has no field. unbind nulls the fields, then removes each listener from the views this
 * binding kept.
 */
package com.briletix.atteacher.mvp.ui.fragment.voice;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds EnglishRepeatFragment's views and routes its taps to onClick and onTouch; unbind clears them.
 */
public class EnglishRepeatFragment_ViewBinding implements Unbinder {
  private EnglishRepeatFragment target;

  /**
   * Each kept view is the one its listeners were set on, and unbind clears exactly those
   * listeners: for example, both listeners on ivTryView but only the touch listener on
   * llRecordView.
   */
  private View ivTryView;
  private View ivVoiceView;
  private View llScoreStateView;
  private View llRecordView;

  @UiThread
  public EnglishRepeatFragment_ViewBinding(final EnglishRepeatFragment target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_content, "field 'tvContent'", TextView.class);
    // A view that is both a field and a listener host is found once with findRequiredView;
    // castView then checks its type for the field, and the same object is kept in ivTryView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_try, "field 'ivTry', method 'onClick', and method 'onTouch'");
    target.ivTry = Utils.castView(view, R.id.iv_try, "field 'ivTry'", ImageView.class);
    ivTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returns the fragment's own result. If onTouch returns true for an event, the view's
    // onTouchEvent skips that event, so a consumed ACTION_UP never produces the click above.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice', method 'onClick', and method 'onTouch'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.llTryState = Utils.findRequiredViewAsType(source, R.id.ll_try_state, "field 'llTryState'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_word, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_score_state, "field 'llScoreState' and method 'onClick'");
    target.llScoreState = Utils.castView(view, R.id.ll_score_state, "field 'llScoreState'", LinearLayout.class);
    llScoreStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // ll_record has no fragment field because only its touch events are used, so nothing is cast
    // and llRecordView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onTouch'");
    llRecordView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishRepeatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvContent = null;
    target.ivTry = null;
    target.ivVoice = null;
    target.llTryState = null;
    target.progressBar = null;
    target.llScoreState = null;
    target.tvScore = null;

    // Listeners are removed after the fields are nulled; the kept views stay reachable because
    // they are this binding's own references.
    ivTryView.setOnClickListener(null);
    ivTryView.setOnTouchListener(null);
    ivTryView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView.setOnTouchListener(null);
    ivVoiceView = null;
    llScoreStateView.setOnClickListener(null);
    llScoreStateView = null;
    llRecordView.setOnTouchListener(null);
    llRecordView = null;
  }
}
