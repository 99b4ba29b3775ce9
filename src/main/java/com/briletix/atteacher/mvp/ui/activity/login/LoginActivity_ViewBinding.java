/*
 * The constructor finds LoginActivity's three fields and attaches a debounced click listener that
 * forwards confirm-button taps to allClick. Unbind nulls the fields, detaches that listener and
 * then runs the base unbind. The forgotten-password link is not bound here.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds LoginActivity's views and routes its taps to allClick; unbind clears them.
 */
public class LoginActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * The button is kept so that unbind can remove its listener.
   */
  private View btLoginAffirmView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code_input = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'et_code_input'", EditText.class);
    target.ll_code_input = Utils.findRequiredViewAsType(source, R.id.ll_code_input, "field 'll_code_input'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_login_affirm, "method 'allClick'");
    btLoginAffirmView = view;
    // Taps that arrive while an earlier tap is still being handled are dropped, so one login
    // attempt starts per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code_input = null;
    target.ll_code_input = null;

    // Removes the listener that holds the target.
    btLoginAffirmView.setOnClickListener(null);
    btLoginAffirmView = null;

    super.unbind();
  }
}
