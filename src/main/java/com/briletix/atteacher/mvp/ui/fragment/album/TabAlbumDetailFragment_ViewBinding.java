/*
 * Fills a TabAlbumDetailFragment's content and empty labels from the root view passed in, and
 * clears them in unbind; no taps are bound.
 */
package com.briletix.atteacher.mvp.ui.fragment.album;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds TabAlbumDetailFragment's views; unbind clears them.
 */
public class TabAlbumDetailFragment_ViewBinding implements Unbinder {
  private TabAlbumDetailFragment target;

  @UiThread
  public TabAlbumDetailFragment_ViewBinding(TabAlbumDetailFragment target, View source) {
    this.target = target;

    // Both labels are required: a missing id or a view that is not a TextView throws here, before
    // the fragment can use either field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabAlbumDetailFragment target = this.target;
    // Once unbind has run, a repeat call throws and the fragment's label fields stay null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvEmpty = null;
  }
}
