/*
 * Binds CodeSetActivity's widget fields and click handlers from a root view, and undoes this on
 * unbind. The constructor looks up each widget by id. The text views, input field and input row
 * are optional, while the eye icon and the confirm button are required. Clicks on both required
 * views go through debouncing listeners to allClick. unbind nulls the fields, detaches both
 * listeners and then calls the base unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class CodeSetActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private CodeSetActivity target;

  private View eyeView;

  private View affirmView;

  public CodeSetActivity_ViewBinding(CodeSetActivity target) {
    // When no source view is given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CodeSetActivity_ViewBinding(final CodeSetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_subhead = Utils.findOptionalViewAsType(source, R.id.tv_subhead, "field 'tv_subhead'", TextView.class);
    target.et_code_input = Utils.findOptionalViewAsType(source, R.id.et_code_input, "field 'et_code_input'", EditText.class);
    // A required lookup throws if the id is absent, because the click handler needs the view.
    // Optional lookups simply leave their field null.
    view = Utils.findRequiredView(source, R.id.iv_eye, "method 'allClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.ll_code_input = Utils.findOptionalViewAsType(source, R.id.ll_code_input, "field 'll_code_input'", LinearLayout.class);
    target.tv_role_1 = Utils.findOptionalViewAsType(source, R.id.tv_role_1, "field 'tv_role_1'", TextView.class);
    target.tv_role_2 = Utils.findOptionalViewAsType(source, R.id.tv_role_2, "field 'tv_role_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_login_affirm, "method 'allClick'");
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeSetActivity target = this.target;
    // A second unbind fails here, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subhead = null;
    target.et_code_input = null;
    target.iv_eye = null;
    target.ll_code_input = null;
    target.tv_role_1 = null;
    target.tv_role_2 = null;

    // The listeners are removed so the views stop calling into the activity after unbinding.
    eyeView.setOnClickListener(null);
    eyeView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;

    super.unbind();
  }
}
