/*
 * Finds the recycler view LiveingLandscapeActivity needs in a view tree and stores it in its
 * field; unbind nulls it. The base binding's constructor runs first and its unbind runs last.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;

/**
 * Binds LiveingLandscapeActivity's views; unbind clears them.
 */
public class LiveingLandscapeActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private LiveingLandscapeActivity target;

  @UiThread
  public LiveingLandscapeActivity_ViewBinding(LiveingLandscapeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveingLandscapeActivity_ViewBinding(LiveingLandscapeActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing or wrongly typed view throws here rather than failing later on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveingLandscapeActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to clear the base bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
