/*
 * Connects RoomWaitDialog's back button to its onClick method through a debouncing listener, and
 * removes that link in unbind. The one-argument constructor uses the dialog itself as the root to
 * search for the button.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class RoomWaitDialog_ViewBinding implements Unbinder {
  private RoomWaitDialog target;

  private View btnActivityBackView;

  @UiThread
  public RoomWaitDialog_ViewBinding(RoomWaitDialog target) {
    this(target, target);
  }

  @UiThread
  public RoomWaitDialog_ViewBinding(final RoomWaitDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, quoting the method name in the message.
    view = Utils.findRequiredView(source, R.id.btn_activity_back, "method 'onClick'");
    btnActivityBackView = view;
    // The debouncing wrapper filters repeated clicks in quick succession, so one burst of taps
    // does not run dismiss several times.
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
    // A second unbind fails at once instead of dereferencing the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnActivityBackView.setOnClickListener(null);
    btnActivityBackView = null;
  }
}
