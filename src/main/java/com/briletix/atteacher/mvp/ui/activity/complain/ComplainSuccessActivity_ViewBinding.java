/*
 * Looks up the views ComplainSuccessActivity needs, stores the tvCode text view in its field and
 * hooks the tvSubmit view to its onClick method; unbind later undoes both. The parent binding runs
 * first in each direction: super binds the shared base views before this class does, and
 * super.unbind runs only after this class's own field and listener are cleared.
 */
package com.briletix.atteacher.mvp.ui.activity.complain;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds ComplainSuccessActivity's views and routes its taps to onClick; unbind clears them.
 */
public class ComplainSuccessActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private ComplainSuccessActivity target;

  /**
   * Kept so unbind can detach the listener; the activity itself holds no field for this view.
   */
  private View tvSubmitView;

  @UiThread
  public ComplainSuccessActivity_ViewBinding(ComplainSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainSuccessActivity_ViewBinding(final ComplainSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
