/*
 * Binds ComplainDetailActivity's views. tvType and tvSubmit are stored and also send debounced
 * taps to onClick, which gets the tapped view to tell them apart; together with the back button
 * bound by the superclass, three views feed that same onClick. The head and cover images, the
 * content input, the two counters, the picture list and the tip, title and info texts are only
 * stored. unbind nulls all eleven activity fields, removes the two listeners, then lets
 * XswBaseActivity_ViewBinding clear the title and back button it bound.
 */
package com.briletix.atteacher.mvp.ui.activity.complain;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds ComplainDetailActivity's views and routes its taps to onClick; unbind clears them.
 */
public class ComplainDetailActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private ComplainDetailActivity target;

  /**
   * Held only so unbind can detach their listeners.
   */
  private View tvTypeView;
  private View tvSubmitView;

  @UiThread
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainDetailActivity_ViewBinding(final ComplainDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.rivHead, "field 'rivHead'", RoundedImageView.class);
    // castView checks that the clickable view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored; taps on them are not routed here.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tvPicNum, "field 'tvPicNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rivCover = Utils.findRequiredViewAsType(source, R.id.rivCover, "field 'rivCover'", RoundedImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplainDetailActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvType = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvPicNum = null;
    target.recyclerView = null;
    target.tvSubmit = null;
    target.tvTip = null;
    target.tvTitle = null;
    target.rivCover = null;
    target.tvInfo = null;

    // Listeners are removed after the fields are nulled; the views held here are still valid at
    // that point.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // The superclass runs last, clearing the title field and the back-button listener.
    super.unbind();
  }
}
