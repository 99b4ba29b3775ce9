/*
 * Binds a ReportDialog's cancel label, input box, avatar, name, temp label and info row onto the
 * dialog, and routes cancel and sure taps to onViewClicked. Cancel is both a field and a tap
 * source, while sure is only a tap source, so sure is kept only in this class. Lookups run in
 * order, and the first missing or mistyped view throws, leaving the later fields unset.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import com.briletix.faqs.student.R;

/**
 * Binds ReportDialog's views and routes its taps to onViewClicked; unbind clears them.
 */
public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  private View tvCancelView;
  private View tvSureView;

  @UiThread
  public ReportDialog_ViewBinding(ReportDialog target) {
    this(target, target);
  }

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so a failed lookup reports that the view was needed as a
    // field and for the click method.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.rivHead, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    // Sure gets no dialog field, so the dialog sees it only as the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    tvSureView = view;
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
    ReportDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.etContent = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvTemp = null;
    target.llInfo = null;

    // Each anonymous listener captures the dialog, so the listeners are detached here; otherwise
    // the dialog would stay reachable through these views after unbind.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
