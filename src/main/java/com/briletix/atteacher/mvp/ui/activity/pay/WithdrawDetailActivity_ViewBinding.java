/*
 * Binds WithdrawDetailActivity's eight view fields to views under the given root and routes
 * tvCopy's clicks through a debouncing listener to onAllClick. unbind undoes this only once: it
 * nulls the fields, removes that listener, and then lets the base class clear its own bindings; a
 * second call throws IllegalStateException.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class WithdrawDetailActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private WithdrawDetailActivity target;

  /**
   * Holds tvCopy only so unbind can remove its click listener.
   */
  private View view2131298283;

  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    // The decor view as root makes the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.ivCenter, "field 'ivCenter'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    // Fetched untyped so the same object becomes both the tvCopy field and the listener's owner; a
    // missing id throws here.
    View view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onAllClick'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    view2131298283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
    target.tvApproveTime = Utils.findRequiredViewAsType(source, R.id.tvApproveTime, "field 'tvApproveTime'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.llNum, "field 'llNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCenter = null;
    target.tvState = null;
    target.tvNum = null;
    target.tvCode = null;
    target.tvCopy = null;
    target.tvApplyTime = null;
    target.tvApproveTime = null;
    target.llNum = null;

    // The listener captures the activity, so removing it releases that reference from the view.
    view2131298283.setOnClickListener(null);
    view2131298283 = null;

    super.unbind();
  }
}
