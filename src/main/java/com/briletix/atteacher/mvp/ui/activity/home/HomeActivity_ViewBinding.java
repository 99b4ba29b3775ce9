/*
 * Binds HomeActivity's addView to the add_view view, found in the window's decor view or in a
 * given root view; unbind clears the field and throws IllegalStateException if called a second
 * time.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.addView = Utils.findRequiredView(source, R.id.add_view, "field 'addView'");
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addView = null;
  }
}
