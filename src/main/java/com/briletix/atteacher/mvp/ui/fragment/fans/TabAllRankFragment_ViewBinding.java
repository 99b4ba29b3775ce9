/*
 * Binds TabAllRankFragment's single list view to its field and clears it in unbind.
 */
package com.briletix.atteacher.mvp.ui.fragment.fans;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

/**
 * Binds TabAllRankFragment's views; unbind clears them.
 */
public class TabAllRankFragment_ViewBinding implements Unbinder {
  private TabAllRankFragment target;

  @UiThread
  public TabAllRankFragment_ViewBinding(TabAllRankFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if source has no such id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabAllRankFragment target = this.target;
    // Guards against a second unbind; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
