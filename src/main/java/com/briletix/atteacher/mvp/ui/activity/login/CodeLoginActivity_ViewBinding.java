/*
 * The constructor finds CodeLoginActivity's three fields in a view tree and attaches click
 * listeners to the confirm button and the forgotten-password link. Both listeners forward to
 * allClick, which branches on the view id. Unbind nulls the fields, detaches both listeners, and
 * then lets the base binding clean up.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds CodeLoginActivity's views and routes its taps to allClick; unbind clears them.
 */
public class CodeLoginActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private CodeLoginActivity target;

  /**
   * The tapped views are kept here so that unbind can detach their listeners.
   */
  private View btLoginAffirmView;
  private View tvForgetView;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_subhead = Utils.findRequiredViewAsType(source, R.id.tv_subhead, "field 'tv_subhead'", TextView.class);
    target.et_code_input = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'et_code_input'", EditText.class);
    target.ll_code_input = Utils.findRequiredViewAsType(source, R.id.ll_code_input, "field 'll_code_input'", LinearLayout.class);
    // The message text names allClick, so a missing view is reported against that method.
    view = Utils.findRequiredView(source, R.id.bt_login_affirm, "method 'allClick'");
    btLoginAffirmView = view;
    // The debouncing listener drops a tap that arrives while a previous one is still being
    // handled, so a double tap does not log in twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'allClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subhead = null;
    target.et_code_input = null;
    target.ll_code_input = null;

    // Clearing the listener removes the view's reference to this binding and to the target.
    btLoginAffirmView.setOnClickListener(null);
    btLoginAffirmView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;

    super.unbind();
  }
}
