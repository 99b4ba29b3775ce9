/*
 * Looks up the view with id ll_web_home in the given root view and stores it in a
 * HomeTempFragment's ll_web_home field; findRequiredViewAsType is told to expect a LinearLayout.
 * unbind clears that field, and a second unbind throws IllegalStateException because the target is
 * already null.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class HomeTempFragment_ViewBinding implements Unbinder {
  private HomeTempFragment target;

  public HomeTempFragment_ViewBinding(HomeTempFragment target, View source) {
    this.target = target;

    target.ll_web_home = Utils.findRequiredViewAsType(source, R.id.ll_web_home, "field 'll_web_home'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeTempFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_web_home = null;
  }
}
