/*
 * Wires FollowMoreDialog to its layout: stores view1 and tvCancelFollow in the dialog and attaches
 * click listeners to tvCancelFollow, tvAddFavo, tvReport and tvClose. Every listener calls
 * onClick. The last three get listeners but no dialog field, so only this class holds them, for
 * unbind to clear. unbind may run once; a second call throws.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class FollowMoreDialog_ViewBinding implements Unbinder {
  private FollowMoreDialog target;

  private View tvCancelFollowView;
  private View tvAddFavoView;
  private View tvReportView;
  private View tvCloseView;

  /**
   * Uses the dialog as its own lookup root, since it is the view that holds the inflated layout.
   */
  public FollowMoreDialog_ViewBinding(FollowMoreDialog target) {
    this(target, target);
  }

  public FollowMoreDialog_ViewBinding(final FollowMoreDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent from the layout, naming the member in the
    // message.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.tvCancelFollow, "field 'tvCancelFollow' and method 'onClick'");
    target.tvCancelFollow = Utils.castView(view, R.id.tvCancelFollow, "field 'tvCancelFollow'", TextView.class);
    tvCancelFollowView = view;
    // Debounced listener: a click that arrives while a previous one is still pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddFavo, "method 'onClick'");
    tvAddFavoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReport, "method 'onClick'");
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowMoreDialog target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.tvCancelFollow = null;

    // Clearing the listeners means no later click reaches onClick through this binding.
    tvCancelFollowView.setOnClickListener(null);
    tvCancelFollowView = null;
    tvAddFavoView.setOnClickListener(null);
    tvAddFavoView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
