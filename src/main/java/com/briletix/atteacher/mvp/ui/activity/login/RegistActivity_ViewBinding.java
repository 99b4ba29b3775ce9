/*
 * Looks up the registration screen's phone input, code input and code row on a view tree and
 * stores them in the activity, then wires four clickable views to the shared allClick handler. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * The two-argument constructor lets the base binding attach its own views first. Each clickable
 * view is also kept in a private field, so unbind can still reach it to detach its listener after
 * the activity fields are nulled, and the base binding is unbound last.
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
 * Binds RegistActivity's views and routes its taps to allClick; unbind clears them.
 */
public class RegistActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws.
   */
  private RegistActivity target;

  /**
   * Held only so unbind can remove the listener; the three fields below serve the same role.
   */
  private View tvGetCodeView;
  private View btLoginAffirmView;
  private View tvPwdLoginView;
  private View ivWechatView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code_input = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'et_code_input'", EditText.class);
    target.ll_code_input = Utils.findRequiredViewAsType(source, R.id.ll_code_input, "field 'll_code_input'", LinearLayout.class);
    // A missing id makes findRequiredView throw IllegalStateException with this description in the
    // message, so the layout must hold every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'allClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops a tap that comes before the next main-thread frame after
    // another debounced tap, so a quick double tap reaches allClick once; allClick tells the views
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // No activity field is set for this view; only its click is wired, as with the two views after
    // it.
    view = Utils.findRequiredView(source, R.id.bt_login_affirm, "method 'allClick'");
    btLoginAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'allClick'");
    tvPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'allClick'");
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code_input = null;
    target.ll_code_input = null;
    target.tv_get_code = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btLoginAffirmView.setOnClickListener(null);
    btLoginAffirmView = null;
    tvPwdLoginView.setOnClickListener(null);
    tvPwdLoginView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;

    super.unbind();
  }
}
