/*
 * Binds EnglishCustomActivity's text box and makes the start view call startRepeat through a
 * debouncing listener. unbind clears the field, detaches the listener and then runs the base
 * unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds EnglishCustomActivity's views and routes its taps to startRepeat; unbind clears them.
 */
public class EnglishCustomActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Null after unbind; a second unbind throws IllegalStateException.
   */
  private EnglishCustomActivity target;

  /**
   * Kept so unbind can detach the start view's listener; the activity itself holds no field for
   * this view.
   */
  private View tvStartView;

  @UiThread
  public EnglishCustomActivity_ViewBinding(EnglishCustomActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishCustomActivity_ViewBinding(final EnglishCustomActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The start view is only looked up, not stored in the activity, since only the method is bound
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'startRepeat'");
    tvStartView = view;
    // Clicks arriving before the main thread re-enables debounced clicks are dropped, so a double
    // tap starts one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRepeat(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnglishCustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    // Detaching the listener cuts the view's link to the captured target.
    tvStartView.setOnClickListener(null);
    tvStartView = null;

    super.unbind();
  }
}
