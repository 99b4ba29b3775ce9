/*
 * Binds the result screen's close, share and again views, its image and its layout into the
 * activity, and sends the three taps to a single onClick handler. It implements Unbinder directly,
 * so there is no base binding to call, and unbind ends after clearing its own fields and
 * listeners. Three private references keep the tapped views so their listeners can be removed
 * after the activity fields are nulled.
 */
package com.briletix.atteacher.mvp.ui.activity.math;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds MathResultActivity's views and routes its taps to onClick; unbind clears them.
 */
public class MathResultActivity_ViewBinding implements Unbinder {
  private MathResultActivity target;

  private View tvCloseView;
  private View tvShareView;
  private View btnAgainView;

  @UiThread
  public MathResultActivity_ViewBinding(MathResultActivity target) {
    // Lookups go through the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathResultActivity_ViewBinding(final MathResultActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are split so one lookup serves both the field and the listener; castView
    // throws IllegalStateException if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onClick'");
    target.btnAgain = Utils.castView(view, R.id.btn_again, "field 'btnAgain'", Button.class);
    btnAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener, so unbind only nulls their fields.
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvShare = null;
    target.btnAgain = null;
    target.ivShow = null;
    target.relativeLayout = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
  }
}
