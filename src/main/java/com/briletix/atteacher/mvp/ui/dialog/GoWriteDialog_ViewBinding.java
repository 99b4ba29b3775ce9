/*
 * Links six views of a GoWriteDialog, five text entries and a close icon, to the dialog's onClick
 * with the tapped view as the argument. The dialog chooses the action by id. Each view reference
 * is kept only for unbind, which clears the listener and reference for all six. unbind fails if
 * called a second time. Binding needs every id to be present in the layout, or it throws at once.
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
 * Routes GoWriteDialog's taps to onClick; unbind clears them.
 */
public class GoWriteDialog_ViewBinding implements Unbinder {
  private GoWriteDialog target;

  private View tvDongtaiView;
  private View tvAudioView;
  private View ivCloseView;
  private View tvArticleView;
  private View tvShortVideoView;
  private View tvVideoView;

  @UiThread
  public GoWriteDialog_ViewBinding(GoWriteDialog target) {
    // Uses the dialog as the view to search.
    this(target, target);
  }

  @UiThread
  public GoWriteDialog_ViewBinding(final GoWriteDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException mentioning onClick when tvDongtai is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvDongtai, "method 'onClick'");
    tvDongtaiView = view;
    // Wrapped in the library's debounce: once a tap is delivered, further taps on any debounced
    // view are ignored until a message posted to the main thread re-enables them.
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
    // Close is handled by onClick too, so this binder never dismisses the dialog itself.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArticle, "method 'onClick'");
    tvArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShortVideo, "method 'onClick'");
    tvShortVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of bindings only affects which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.tvVideo, "method 'onClick'");
    tvVideoView = view;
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
    // Prevents a second unbind from calling methods on null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No fields on the dialog were set, so nothing there needs clearing.
    target = null;

    tvDongtaiView.setOnClickListener(null);
    tvDongtaiView = null;
    tvAudioView.setOnClickListener(null);
    tvAudioView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvArticleView.setOnClickListener(null);
    tvArticleView = null;
    tvShortVideoView.setOnClickListener(null);
    tvShortVideoView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
  }
}
