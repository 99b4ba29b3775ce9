/*
 * Sets MessagePagerFragment's only bound view, its RecyclerView, from the given root, and clears
 * it again on unbind.
 */
package com.briletix.atteacher.mvp.ui.fragment.notice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

/**
 * Binds MessagePagerFragment's views; unbind clears them.
 */
public class MessagePagerFragment_ViewBinding implements Unbinder {
  private MessagePagerFragment target;

  @UiThread
  public MessagePagerFragment_ViewBinding(MessagePagerFragment target, View source) {
    this.target = target;

    // Throws, naming mRecyclerView, if the id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePagerFragment target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
