/*
 * Binds a TaxInfoDialog's name and code labels and its close image onto the dialog, and forwards
 * taps on the close image to onClick. The close image is both a field and a tap source, so its
 * View is also kept here for removing the listener on unbind.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds TaxInfoDialog's views and routes its taps to onClick; unbind clears them.
 */
public class TaxInfoDialog_ViewBinding implements Unbinder {
  private TaxInfoDialog target;

  private View ivCloseView;

  @UiThread
  public TaxInfoDialog_ViewBinding(TaxInfoDialog target) {
    this(target, target);
  }

  @UiThread
  public TaxInfoDialog_ViewBinding(final TaxInfoDialog target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    // One lookup feeds both roles, and castView throws if the view under ivClose is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    // After unbind, the dialog's three fields are null, so dialog code must not touch them once
    // the binding is cleared.
    TaxInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
