/*
 * Binds ten required views of OneToOneEvaluateActivity into its fields. Two of them, starbar and
 * btnSubmit, also get debounced click listeners that call the activity's onClick with the tapped
 * view. unbind nulls all ten fields, detaches the two listeners, then calls the parent's unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds OneToOneEvaluateActivity's views and routes its taps to onClick; unbind clears them.
 */
public class OneToOneEvaluateActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private OneToOneEvaluateActivity target;

  /**
   * Plain references to the two click targets. The activity's own starbar and btnSubmit fields are
   * nulled before the listeners are removed, so unbind clears the listeners through these.
   */
  private View starbarView;
  private View btnSubmitView;

  @UiThread
  public OneToOneEvaluateActivity_ViewBinding(OneToOneEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneToOneEvaluateActivity_ViewBinding(final OneToOneEvaluateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then castView
    // checks that it is a StarBarView. The plain reference holds the listener and the cast one
    // goes to the field.
    view = Utils.findRequiredView(source, R.id.starbar, "field 'starbar' and method 'onClick'");
    target.starbar = Utils.castView(view, R.id.starbar, "field 'starbar'", StarBarView.class);
    starbarView = view;
    // starbar and btnSubmit share onClick, so the activity must tell them apart from the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // Same two-step lookup as starbar, with Button as the required type, so a layout whose
    // btnSubmit is not a Button fails here.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OneToOneEvaluateActivity target = this.target;
    // Throws on a second call, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvId = null;
    target.tvCoin = null;
    target.starbar = null;
    target.tvScore = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.tvNum = null;

    starbarView.setOnClickListener(null);
    starbarView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
