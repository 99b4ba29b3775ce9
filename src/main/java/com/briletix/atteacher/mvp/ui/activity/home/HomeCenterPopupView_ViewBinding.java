/*
 * Binds a popup view's children to its fields: three LinearLayouts only as fields, and eight
 * TextViews both as fields and as tap sources that all call the popup's onClick with the tapped
 * view. Unlike the activity bindings it implements Unbinder directly, with no parent binding to
 * call. Each clickable view is also held in a private field so unbind can detach its listener
 * after the popup's own field is cleared.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds HomeCenterPopupView's views and routes its taps to onClick; unbind clears them.
 */
public class HomeCenterPopupView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private HomeCenterPopupView target;

  private View tvLitView;
  private View tvLiveView;
  private View tvArtView;
  private View tvWkView;
  private View tvGreatView;
  private View tvOneView;
  private View tvVideoView;
  private View tvShortView;

  @UiThread
  public HomeCenterPopupView_ViewBinding(HomeCenterPopupView target) {
    // The popup is itself a View, so it serves as its own search root.
    this(target, target);
  }

  @UiThread
  public HomeCenterPopupView_ViewBinding(final HomeCenterPopupView target, View source) {
    this.target = target;

    View view;
    // These three layouts get no listener, so unbind only nulls their fields.
    target.llLearner = Utils.findRequiredViewAsType(source, R.id.ll_learner, "field 'llLearner'", LinearLayout.class);
    target.llCreator = Utils.findRequiredViewAsType(source, R.id.ll_creator, "field 'llCreator'", LinearLayout.class);
    target.llAsk = Utils.findRequiredViewAsType(source, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
    // The description names both the field and the method so a missing-view error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tvLit, "field 'tvLit' and method 'onClick'");
    // castView checks the found view is a TextView before it is stored; the same lookup, cast,
    // keep and listen sequence repeats for each of the eight text views.
    target.tvLit = Utils.castView(view, R.id.tvLit, "field 'tvLit'", TextView.class);
    tvLitView = view;
    // Debounced so a rapid second tap is dropped; p0 is the tapped view, the only thing that
    // distinguishes the eight sources in the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLive, "field 'tvLive' and method 'onClick'");
    target.tvLive = Utils.castView(view, R.id.tvLive, "field 'tvLive'", TextView.class);
    tvLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArt, "field 'tvArt' and method 'onClick'");
    target.tvArt = Utils.castView(view, R.id.tvArt, "field 'tvArt'", TextView.class);
    tvArtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWk, "field 'tvWk' and method 'onClick'");
    target.tvWk = Utils.castView(view, R.id.tvWk, "field 'tvWk'", TextView.class);
    tvWkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGreat, "field 'tvGreat' and method 'onClick'");
    target.tvGreat = Utils.castView(view, R.id.tvGreat, "field 'tvGreat'", TextView.class);
    tvGreatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOne, "field 'tvOne' and method 'onClick'");
    target.tvOne = Utils.castView(view, R.id.tvOne, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVideo, "field 'tvVideo' and method 'onClick'");
    target.tvVideo = Utils.castView(view, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShort, "field 'tvShort' and method 'onClick'");
    target.tvShort = Utils.castView(view, R.id.tvShort, "field 'tvShort'", TextView.class);
    tvShortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCenterPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped first; the private view copies below still reach the views to
    // remove listeners.
    target.llLearner = null;
    target.llCreator = null;
    target.llAsk = null;
    target.tvLit = null;
    target.tvLive = null;
    target.tvArt = null;
    target.tvWk = null;
    target.tvGreat = null;
    target.tvOne = null;
    target.tvVideo = null;
    target.tvShort = null;

    // Removing each listener breaks the link from the view back to the popup held by the anonymous
    // listener.
    tvLitView.setOnClickListener(null);
    tvLitView = null;
    tvLiveView.setOnClickListener(null);
    tvLiveView = null;
    tvArtView.setOnClickListener(null);
    tvArtView = null;
    tvWkView.setOnClickListener(null);
    tvWkView = null;
    tvGreatView.setOnClickListener(null);
    tvGreatView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvShortView.setOnClickListener(null);
    tvShortView = null;
  }
}
