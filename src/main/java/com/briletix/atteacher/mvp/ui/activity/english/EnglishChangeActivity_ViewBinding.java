/*
 * Looks up the et_content edit box for EnglishChangeActivity and wires the tv_submit view so a tap
 * calls submit; unbind reverses both and throws if called twice. The parent binding handles the
 * base views first on bind and last on unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.english;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds EnglishChangeActivity's views and routes its taps to submit; unbind clears them.
 */
public class EnglishChangeActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private EnglishChangeActivity target;

  private View tvSubmitView;

  @UiThread
  public EnglishChangeActivity_ViewBinding(EnglishChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishChangeActivity_ViewBinding(final EnglishChangeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // findRequiredView throws if the view is absent, so the layout must contain tv_submit; the
    // debouncing listener suppresses rapid repeat taps so one burst submits once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnglishChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
