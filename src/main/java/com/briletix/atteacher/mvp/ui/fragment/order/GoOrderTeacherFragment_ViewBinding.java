/*
 * Binds the single list view of the teacher order fragment and clears it on unbind.
 */
package com.briletix.atteacher.mvp.ui.fragment.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

/**
 * Binds GoOrderTeacherFragment's views; unbind clears them.
 */
public class GoOrderTeacherFragment_ViewBinding implements Unbinder {
  private GoOrderTeacherFragment target;

  @UiThread
  public GoOrderTeacherFragment_ViewBinding(GoOrderTeacherFragment target, View source) {
    this.target = target;

    // Throws at construction if the layout under source has no recyclerView id of type
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoOrderTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field makes a second unbind throw instead of running
    // twice.
    this.target = null;

    target.mRecyclerView = null;
  }
}
