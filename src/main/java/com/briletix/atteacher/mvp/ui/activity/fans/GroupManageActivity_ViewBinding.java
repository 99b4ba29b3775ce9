/*
 * Connects GroupManageActivity's fields to views found in its layout and sends clicks on the add
 * button to onAllClick; unbind undoes both.
 */
package com.briletix.atteacher.mvp.ui.activity.fans;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class GroupManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private GroupManageActivity target;

  private View ivAddGroupView;

  @UiThread
  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ivAddGroup, "field 'ivAddGroup' and method 'onAllClick'");
    target.ivAddGroup = Utils.castView(view, R.id.ivAddGroup, "field 'ivAddGroup'", ImageView.class);
    ivAddGroupView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first one is handled, so a
    // double tap does not open two add dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupManageActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddGroup = null;
    target.recyclerView = null;

    // Clearing the listener stops the view from holding a reference back to the activity.
    ivAddGroupView.setOnClickListener(null);
    ivAddGroupView = null;

    super.unbind();
  }
}
