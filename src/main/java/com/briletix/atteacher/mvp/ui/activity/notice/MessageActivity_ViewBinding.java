/*
 * Binds MessageActivity's tab strip, content pager and scan image from a root view and nulls them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. The
 * superclass handles the base activity's views before and after this class's own fields.
 */
package com.briletix.atteacher.mvp.ui.activity.notice;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MessageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    super(target, source);
    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    // All three views are required, so the activity's layout must hold an ImageView with id
    // iv_scan as well as the tab views.
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpTabContent = null;
    // Nulling the fields drops the activity's references to views of a destroyed layout.
    target.iv_scan = null;

    super.unbind();
  }
}
