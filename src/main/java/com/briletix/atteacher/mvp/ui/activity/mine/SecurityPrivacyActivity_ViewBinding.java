/*
 * Wires four required views of SecurityPrivacyActivity, rlCenter, rlPrivacy, rlLock and rlBlack,
 * to debounced click listeners that all call the activity's onViewClicked with the tapped view,
 * and unbind removes those listeners. No activity fields are set. The four views are held only by
 * this binding, which is how unbind can reach them.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Routes SecurityPrivacyActivity's taps to onViewClicked; unbind clears them.
 */
public class SecurityPrivacyActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private SecurityPrivacyActivity target;

  private View rlCenterView;
  private View rlPrivacyView;
  private View rlLockView;
  private View rlBlackView;

  @UiThread
  public SecurityPrivacyActivity_ViewBinding(SecurityPrivacyActivity target) {
    // Searches the whole window decor view, so this form works only after the activity's content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityPrivacyActivity_ViewBinding(final SecurityPrivacyActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for every lookup, so each view is saved to its own field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.rlCenter, "method 'onViewClicked'");
    rlCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacy, "method 'onViewClicked'");
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLock, "method 'onViewClicked'");
    rlLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBlack, "method 'onViewClicked'");
    rlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before the listeners are removed, and super.unbind runs last, after this
    // class's own cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlCenterView.setOnClickListener(null);
    rlCenterView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rlLockView.setOnClickListener(null);
    rlLockView = null;
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;

    super.unbind();
  }
}
