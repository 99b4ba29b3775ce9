/*
 * Fills ChineseRepeatActivity's pager and its two counter text views from views under a root view,
 * and nulls them on unbind. No listeners are set.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds ChineseRepeatActivity's views; unbind clears them.
 */
public class ChineseRepeatActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Null once unbound, so a second unbind throws.
   */
  private ChineseRepeatActivity target;

  @UiThread
  public ChineseRepeatActivity_ViewBinding(ChineseRepeatActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseRepeatActivity_ViewBinding(ChineseRepeatActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // class differs.
    target.vpLoop = Utils.findRequiredViewAsType(source, R.id.vp_loop, "field 'vpLoop'", ViewPager.class);
    target.tvCurNum = Utils.findRequiredViewAsType(source, R.id.tv_cur_num, "field 'tvCurNum'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ChineseRepeatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated call fail at the check.
    this.target = null;

    target.vpLoop = null;
    target.tvCurNum = null;
    target.tvAllNum = null;

    super.unbind();
  }
}
