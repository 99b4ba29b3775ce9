/*
 * Finds eight required views of OneToOneEvaluateShowActivity, a RoundedImageView, a StarBarView
 * and six TextViews, and stores each in the matching activity field. No listeners are attached, so
 * unbind has only fields to clear.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds OneToOneEvaluateShowActivity's views; unbind clears them.
 */
public class OneToOneEvaluateShowActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private OneToOneEvaluateShowActivity target;

  @UiThread
  public OneToOneEvaluateShowActivity_ViewBinding(OneToOneEvaluateShowActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneToOneEvaluateShowActivity_ViewBinding(OneToOneEvaluateShowActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // starbar is only bound here as a StarBarView with no listener, unlike the field of the same
    // name in OneToOneEvaluateActivity's binding.
    target.starbar = Utils.findRequiredViewAsType(source, R.id.starbar, "field 'starbar'", StarBarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets target be nulled before the eight fields are cleared, and a repeated
    // unbind throws on the null check.
    OneToOneEvaluateShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvContent = null;
    target.starbar = null;
    target.tvName = null;
    target.tvId = null;
    target.tvCoin = null;
    target.tvScore = null;
    target.tvTime = null;

    super.unbind();
  }
}
