/*
 * Sends taps on a HeadPicPickDialog's cancel, album and photo views to its onClick, passing the
 * tapped view so the handler can tell the three apart. Nothing is injected into the dialog's
 * fields. unbind can be called once and just detaches the listeners it set.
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
 * Routes HeadPicPickDialog's taps to onClick; unbind clears them.
 */
public class HeadPicPickDialog_ViewBinding implements Unbinder {
  private HeadPicPickDialog target;

  private View tvCancelView;
  private View tvAlbumView;
  private View tvPicView;

  @UiThread
  public HeadPicPickDialog_ViewBinding(HeadPicPickDialog target) {
    // The dialog is both the target and the root searched for ids.
    this(target, target);
  }

  @UiThread
  public HeadPicPickDialog_ViewBinding(final HeadPicPickDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id, before any later view is bound.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    // Debounced: a tap on any bound view is dropped while an earlier tap's reset is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAlbum, "method 'onClick'");
    tvAlbumView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
    tvPicView.setOnClickListener(null);
    tvPicView = null;
  }
}
