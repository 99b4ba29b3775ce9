/*
 * Wires the camera, white and close buttons of a PickRoomTypeDialog so that a tap on any of them
 * reaches the dialog's single onClick with the tapped View, and the dialog must tell the buttons
 * apart by id. No view is stored on the dialog, so this class keeps the three views only to detach
 * their listeners later.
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
 * Routes PickRoomTypeDialog's taps to onClick; unbind clears them.
 */
public class PickRoomTypeDialog_ViewBinding implements Unbinder {
  private PickRoomTypeDialog target;

  private View tvCameraView;
  private View tvWhiteView;
  private View ivCloseView;

  @UiThread
  public PickRoomTypeDialog_ViewBinding(PickRoomTypeDialog target) {
    this(target, target);
  }

  @UiThread
  public PickRoomTypeDialog_ViewBinding(final PickRoomTypeDialog target, View source) {
    this.target = target;

    View view;
    // Each button gets a DebouncingOnClickListener, which drops a repeat tap that arrives before
    // it re-enables itself, so a quick double tap calls onClick once.
    view = Utils.findRequiredView(source, R.id.tvCamera, "method 'onClick'");
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWhite, "method 'onClick'");
    tvWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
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
    // A second unbind throws rather than passing silently; the dialog has no bound fields here, so
    // only the listeners need removing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvWhiteView.setOnClickListener(null);
    tvWhiteView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
