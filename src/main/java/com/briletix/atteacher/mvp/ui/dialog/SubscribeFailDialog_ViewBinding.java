/*
 * Attaches the notice's single button to SubscribeFailDialog.onClick through a debouncing
 * listener, and detaches it in unbind. The one-argument constructor searches for the button inside
 * the dialog itself.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class SubscribeFailDialog_ViewBinding implements Unbinder {
  private SubscribeFailDialog target;

  private View btnSubmitView;

  @UiThread
  public SubscribeFailDialog_ViewBinding(SubscribeFailDialog target) {
    this(target, target);
  }

  @UiThread
  public SubscribeFailDialog_ViewBinding(final SubscribeFailDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted method name if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
    // The debouncing wrapper filters repeated clicks in quick succession, so a double tap triggers
    // only one dismiss.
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
    // A second unbind throws instead of touching the already-cleared button reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the button from calling into the dialog once bindings are
    // cleared.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
