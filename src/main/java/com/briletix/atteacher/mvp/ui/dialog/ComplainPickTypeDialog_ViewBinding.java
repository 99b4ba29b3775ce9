/*
 * Stores a dialog's tag flow layout and its cancel and submit text views, and routes both taps to
 * onViewClicked rather than onClick. The flow layout comes from the tagType id but is stored in
 * the field mFlowLayout, so searching for one name will not find the other. unbind clears all
 * three fields and both listeners, and must run at most once.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import com.briletix.faqs.student.R;

/**
 * Binds ComplainPickTypeDialog's views and routes its taps to onViewClicked; unbind clears them.
 */
public class ComplainPickTypeDialog_ViewBinding implements Unbinder {
  private ComplainPickTypeDialog target;

  private View tvCancelView;
  private View tvSubmitView;

  @UiThread
  public ComplainPickTypeDialog_ViewBinding(ComplainPickTypeDialog target) {
    this(target, target);
  }

  @UiThread
  public ComplainPickTypeDialog_ViewBinding(final ComplainPickTypeDialog target, View source) {
    this.target = target;

    View view;
    // A type-checked lookup: if tagType is not a TagFlowLayout, it throws here with the quoted
    // field name.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagType, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainPickTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind stop at the check above instead of failing on a
    // null view field.
    this.target = null;

    target.mFlowLayout = null;
    target.tvCancel = null;
    target.tvSubmit = null;

    // The listeners are removed so the views no longer hold the dialog through them.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
