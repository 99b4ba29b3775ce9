/*
 * Finds a TabTeamStaticFragment's horizontal scroll view and RecyclerView in its root view and
 * stores them in the fragment. unbind nulls both fields, and a second unbind throws.
 */
package com.briletix.atteacher.mvp.ui.fragment.team;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

/**
 * Binds TabTeamStaticFragment's views; unbind clears them.
 */
public class TabTeamStaticFragment_ViewBinding implements Unbinder {
  private TabTeamStaticFragment target;

  @UiThread
  public TabTeamStaticFragment_ViewBinding(TabTeamStaticFragment target, View source) {
    this.target = target;

    target.scroll = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTeamStaticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before clearing the fields marks this binding as used, so any later
    // unbind stops at the null check above.
    this.target = null;

    target.scroll = null;
    target.recyclerView = null;
  }
}
