/*
 * Looks up two plain views, two text buttons and a cancel button on a dialog, and sends taps on
 * all three buttons to the dialog's onClick. tvRemove and tvReport are both stored in fields and
 * given listeners, so the dialog can change them as well as react to them. v1 and v2 are only
 * stored, and tvCancel only gets a listener. unbind clears every field and listener the
 * constructor set, and throws if it is called twice.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds AlbumDetailListMoreDialog's views and routes its taps to onClick; unbind clears them.
 */
public class AlbumDetailListMoreDialog_ViewBinding implements Unbinder {
  private AlbumDetailListMoreDialog target;

  private View tvRemoveView;
  private View tvReportView;
  private View tvCancelView;

  @UiThread
  public AlbumDetailListMoreDialog_ViewBinding(AlbumDetailListMoreDialog target) {
    this(target, target);
  }

  @UiThread
  public AlbumDetailListMoreDialog_ViewBinding(final AlbumDetailListMoreDialog target, View source) {
    this.target = target;

    View view;
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    // The view is fetched once as a plain View for the listener. castView then checks that it is a
    // TextView before storing it, so a wrong type fails here with the quoted field name.
    view = Utils.findRequiredView(source, R.id.tvRemove, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = Utils.castView(view, R.id.tvRemove, "field 'tvRemove'", TextView.class);
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReport, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tvReport, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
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
    AlbumDetailListMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a second unbind stops at the null check above instead of
    // failing later on a cleared view field.
    this.target = null;

    target.v1 = null;
    target.v2 = null;
    target.tvRemove = null;
    target.tvReport = null;

    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
