/*
 * Connects five views of a GoAllUploadDialog, four text entries and a close icon, to the dialog's
 * onClick. The tapped view is passed along, so one handler can branch on its id. Binding must
 * happen after the layout is inflated, because every id is required and a missing one throws.
 * unbind, allowed once, removes each listener and forgets each view.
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
 * Routes GoAllUploadDialog's taps to onClick; unbind clears them.
 */
public class GoAllUploadDialog_ViewBinding implements Unbinder {
  private GoAllUploadDialog target;

  private View tvVideoView;
  private View tvAudioView;
  private View ivCloseView;
  private View tvPicView;
  private View tvPPTView;

  @UiThread
  public GoAllUploadDialog_ViewBinding(GoAllUploadDialog target) {
    // Ids are looked up inside the dialog itself, which acts as the root.
    this(target, target);
  }

  @UiThread
  public GoAllUploadDialog_ViewBinding(final GoAllUploadDialog target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.tvVideo, "method 'onClick'");
    tvVideoView = view;
    // The debounce ignores a tap on any bound view that lands before the previous tap's reset has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAudio, "method 'onClick'");
    tvAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon goes to the same onClick as the entries, so closing is left to the dialog.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPic, "method 'onClick'");
    tvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPPT, "method 'onClick'");
    tvPPTView = view;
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
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views stop holding the dialog.
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvAudioView.setOnClickListener(null);
    tvAudioView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvPicView.setOnClickListener(null);
    tvPicView = null;
    tvPPTView.setOnClickListener(null);
    tvPPTView = null;
  }
}
