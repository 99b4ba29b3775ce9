/*
 * Fills the activity's five text fields (title, buyer, amount, serial number and time) from its
 * view tree, after the base activity's bindings, and clears them on unbind. The base binds first
 * and unbinds last, and a second unbind throws.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds IncomeDetailActivity's views; unbind clears them.
 */
public class IncomeDetailActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * This is the activity whose fields get filled; unbind nulls it to mark the binding as used.
   */
  private IncomeDetailActivity target;

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    // With no root given, views are searched in the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing under source, or
    // if the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvUser = null;
    target.tvNum = null;
    target.tvCode = null;
    target.tvTime = null;

    // The base fields are cleared after this class's own.
    super.unbind();
  }
}
