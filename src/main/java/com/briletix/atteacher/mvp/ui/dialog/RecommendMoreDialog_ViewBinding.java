/*
 * Wires RecommendMoreDialog's @BindView fields and @OnClick handler for ButterKnife. The
 * constructor looks up each view by id under a root view, casts it and assigns it to the dialog's
 * fields. It also attaches debounced click listeners to the three clickable views, each forwarding
 * to onClick. unbind reverses this and may run only once per binding.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class RecommendMoreDialog_ViewBinding implements Unbinder {
  private RecommendMoreDialog target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the dialog's fields
   * are cleared.
   */
  private View tvAddFavoView;

  private View tvCloseView;

  private View tvSubmitView;

  @UiThread
  public RecommendMoreDialog_ViewBinding(RecommendMoreDialog target) {
    // Uses the dialog itself as the root for lookups, which compiles because RecommendMoreDialog
    // is a View.
    this(target, target);
  }

  @UiThread
  public RecommendMoreDialog_ViewBinding(final RecommendMoreDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw IllegalStateException when an id is absent under the root, so
    // a layout missing any of these ids fails at bind time rather than on first use.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddFavo, "field 'tvAddFavo' and method 'onClick'");
    target.tvAddFavo = Utils.castView(view, R.id.tvAddFavo, "field 'tvAddFavo'", TextView.class);
    tvAddFavoView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewFeedback = Utils.findRequiredViewAsType(source, R.id.recyclerViewFeedback, "field 'recyclerViewFeedback'", RecyclerView.class);
    target.recyclerViewNotLike = Utils.findRequiredViewAsType(source, R.id.recyclerViewNotLike, "field 'recyclerViewNotLike'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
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
    RecommendMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind hits the check above and
    // throws.
    this.target = null;

    target.etContent = null;
    target.tvAddFavo = null;
    target.recyclerViewFeedback = null;
    target.recyclerViewNotLike = null;
    target.tvClose = null;
    target.tvSubmit = null;

    // Removing the listeners stops these views from calling onClick on a dialog whose fields are
    // now null.
    tvAddFavoView.setOnClickListener(null);
    tvAddFavoView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
