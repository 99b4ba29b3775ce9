/*
 * Binds the login lock screen's two image views into the activity and sends both taps to
 * onViewClicked, which tells them apart by the view it receives. The constructor runs the base
 * binding first; unbind clears the image fields and listeners, then unbinds the base.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds LoginLockActivity's views and routes its taps to onViewClicked; unbind clears them.
 */
public class LoginLockActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private LoginLockActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the views to remove their
   * listeners after those fields are nulled.
   */
  private View ivCodeView;
  private View ivNoteView;

  @UiThread
  public LoginLockActivity_ViewBinding(LoginLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginLockActivity_ViewBinding(final LoginLockActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivCode, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.ivCode, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    // A tap is ignored if another debounced tap was handled before the next main-thread frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNote, "field 'ivNote' and method 'onViewClicked'");
    target.ivNote = Utils.castView(view, R.id.ivNote, "field 'ivNote'", ImageView.class);
    ivNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw IllegalStateException.
    this.target = null;

    target.ivCode = null;
    target.ivNote = null;

    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    ivNoteView.setOnClickListener(null);
    ivNoteView = null;

    super.unbind();
  }
}
