/*
 * Stores a dialog's title, content and confirm text views into its fields and sends taps on the
 * confirm view to onClick. unbind nulls those fields, removes the listener, and throws if it is
 * run again.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

/**
 * Binds AlertDialog's views and routes its taps to onClick; unbind clears them.
 */
public class AlertDialog_ViewBinding implements Unbinder {
  private AlertDialog target;

  private View tvSureView;

  @UiThread
  public AlertDialog_ViewBinding(AlertDialog target) {
    this(target, target);
  }

  @UiThread
  public AlertDialog_ViewBinding(final AlertDialog target, View source) {
    this.target = target;

    View view;
    // tv_content and tv_title resolve through the xpopupext library's R and tv_sure through the
    // app's R, so the layout must carry ids from both.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    // The confirm view is both stored and listened to. castView fails during construction if it is
    // not a TextView.
    target.tv_sure = Utils.castView(view, com.briletix.faqs.student.R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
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
    AlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
    target.tv_sure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
