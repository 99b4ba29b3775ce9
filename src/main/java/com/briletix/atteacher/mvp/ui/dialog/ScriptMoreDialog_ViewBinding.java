/*
 * Routes taps on the tvDel and tvDelScript buttons of a ScriptMoreDialog to its onClick, passing
 * the tapped View so the dialog can tell them apart by id. Nothing is assigned to the dialog's
 * fields, so unbind only has listeners to remove.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Routes ScriptMoreDialog's taps to onClick; unbind clears them.
 */
public class ScriptMoreDialog_ViewBinding implements Unbinder {
  private ScriptMoreDialog target;

  private View tvDelView;
  private View tvDelScriptView;

  @UiThread
  public ScriptMoreDialog_ViewBinding(ScriptMoreDialog target) {
    this(target, target);
  }

  @UiThread
  public ScriptMoreDialog_ViewBinding(final ScriptMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the dialog's layout, so both ids must exist
    // there.
    view = Utils.findRequiredView(source, R.id.tvDel, "method 'onClick'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelScript, "method 'onClick'");
    tvDelScriptView = view;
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
    // Nulling target marks this binding as used, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvDelScriptView.setOnClickListener(null);
    tvDelScriptView = null;
  }
}
