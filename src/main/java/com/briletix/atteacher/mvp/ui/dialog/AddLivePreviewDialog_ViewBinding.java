/*
 * Binds eleven views of AddLivePreviewDialog: nine go into its fields and six go to its single
 * onClick handler. Four of them, ivCover, tvTime, tvGoFeedback and tvDomain, are both fields and
 * click targets. The dialog is its own source view. unbind clears the nine fields, removes each of
 * the six listeners and throws if it runs twice.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds AddLivePreviewDialog's views and routes its taps to onClick; unbind clears them.
 */
public class AddLivePreviewDialog_ViewBinding implements Unbinder {
  private AddLivePreviewDialog target;

  /**
   * Untyped references to the six clickable views, used only to detach listeners in unbind.
   */
  private View ivCoverView;
  private View tvTimeView;
  private View tvGoFeedbackView;
  private View tvDomainView;
  private View tvCancelView;
  private View tvSubmitView;

  @UiThread
  public AddLivePreviewDialog_ViewBinding(AddLivePreviewDialog target) {
    // The dialog itself is searched for the ids.
    this(target, target);
  }

  @UiThread
  public AddLivePreviewDialog_ViewBinding(final AddLivePreviewDialog target, View source) {
    this.target = target;

    View view;
    // ivDel is bound as a field only, and no tap handler is attached to it here.
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
    // For views that are both a field and a click target, the view is found once. castView then
    // checks its type for the field, while the plain View keeps the listener, and the message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onClick'");
    target.ivCover = Utils.castView(view, R.id.ivCover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    // All six listeners call the same onClick, so which view was tapped is known only from the
    // view passed in. Debouncing drops a repeat tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPickTitle = Utils.findRequiredViewAsType(source, R.id.tvPickTitle, "field 'tvPickTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGoFeedback, "field 'tvGoFeedback' and method 'onClick'");
    target.tvGoFeedback = Utils.castView(view, R.id.tvGoFeedback, "field 'tvGoFeedback'", TextView.class);
    tvGoFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDomain, "field 'tvDomain' and method 'onClick'");
    target.tvDomain = Utils.castView(view, R.id.tvDomain, "field 'tvDomain'", TextView.class);
    tvDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etCoin and llPrice are fields only.
    target.etCoin = Utils.findRequiredViewAsType(source, R.id.etCoin, "field 'etCoin'", EditText.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    // tvCancel and tvSubmit have no fields; only their listeners and raw views are kept.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  @CallSuper
  public void unbind() {
    AddLivePreviewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat call throw.
    this.target = null;

    target.ivDel = null;
    target.ivCover = null;
    target.etTitle = null;
    target.tvTime = null;
    target.tvPickTitle = null;
    target.tvGoFeedback = null;
    target.tvDomain = null;
    target.etCoin = null;
    target.llPrice = null;

    // Each anonymous listener holds the dialog, so removing them stops the views from keeping it
    // reachable.
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvGoFeedbackView.setOnClickListener(null);
    tvGoFeedbackView = null;
    tvDomainView.setOnClickListener(null);
    tvDomainView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
