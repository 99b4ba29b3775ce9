/*
 * Attaches the dialog's onClick to its tvDelAlbum, tvAddScript and tvCancel views and removes
 * those listeners in unbind. Nothing is stored on the dialog, so the binder's own three view
 * fields are the only references unbind works from. Calls must come in order: construct once, then
 * unbind once.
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
 * Routes AlbumListMoreDialog's taps to onClick; unbind clears them.
 */
public class AlbumListMoreDialog_ViewBinding implements Unbinder {
  private AlbumListMoreDialog target;

  private View tvDelAlbumView;
  private View tvAddScriptView;
  private View tvCancelView;

  @UiThread
  public AlbumListMoreDialog_ViewBinding(AlbumListMoreDialog target) {
    this(target, target);
  }

  @UiThread
  public AlbumListMoreDialog_ViewBinding(final AlbumListMoreDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws during construction if its id is absent, so unbind never finds a null
    // view to unhook.
    view = Utils.findRequiredView(source, R.id.tvDelAlbum, "method 'onClick'");
    tvDelAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddScript, "method 'onClick'");
    tvAddScriptView = view;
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
    // No local copy of target is needed here, because no field on the dialog has to be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener matters because each anonymous listener keeps a reference to the
    // dialog.
    tvDelAlbumView.setOnClickListener(null);
    tvDelAlbumView = null;
    tvAddScriptView.setOnClickListener(null);
    tvAddScriptView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
