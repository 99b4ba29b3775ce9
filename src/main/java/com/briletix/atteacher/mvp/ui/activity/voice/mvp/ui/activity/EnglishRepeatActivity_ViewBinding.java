/*
 * Connects EnglishRepeatActivity to its layout. After the parent binding has done its own lookups,
 * the constructor finds the pager and the two number labels in the given root view and stores them
 * in the activity's fields. unbind reverses this by clearing those three fields before handing off
 * to the parent, and it may run only once.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class EnglishRepeatActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private EnglishRepeatActivity target;

  @UiThread
  public EnglishRepeatActivity_ViewBinding(EnglishRepeatActivity target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishRepeatActivity_ViewBinding(EnglishRepeatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vpLoop = Utils.findRequiredViewAsType(source, R.id.vp_loop, "field 'vpLoop'", ViewPager.class);
    target.tvCurNum = Utils.findRequiredViewAsType(source, R.id.tv_cur_num, "field 'tvCurNum'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
  }

  @Override
  public void unbind() {
    EnglishRepeatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpLoop = null;
    target.tvCurNum = null;
    target.tvAllNum = null;

    super.unbind();
  }
}
