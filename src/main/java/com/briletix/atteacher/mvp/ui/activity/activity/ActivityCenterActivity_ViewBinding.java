/*
 * Binds ActivityCenterActivity's recycler view from a source view, building on the base activity
 * binding. The one-argument constructor uses the window's decor view as the source. unbind clears
 * this binding's field first, then the base bindings.
 */
package com.briletix.atteacher.mvp.ui.activity.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds ActivityCenterActivity's views; unbind clears them.
 */
public class ActivityCenterActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private ActivityCenterActivity target;

  @UiThread
  public ActivityCenterActivity_ViewBinding(ActivityCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCenterActivity_ViewBinding(ActivityCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout without it fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityCenterActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
