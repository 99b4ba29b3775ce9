/*
 * Attaches debounced click listeners to two required views of ProListActivity, rlPolicy and
 * rlProtocol, and unbind detaches them. The activity has no fields for these views, so the binding
 * keeps its own references and unbind uses them to remove the listeners.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Routes ProListActivity's taps to onViewClicked; unbind clears them.
 */
public class ProListActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private ProListActivity target;

  private View rlPolicyView;
  private View rlProtocolView;

  @UiThread
  public ProListActivity_ViewBinding(ProListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProListActivity_ViewBinding(final ProListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlPolicy, "method 'onViewClicked'");
    rlPolicyView = view;
    // Both listeners call one handler, so onViewClicked must tell the taps apart from the view it
    // receives. The debouncing wrapper ignores repeat taps that arrive before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlProtocol, "method 'onViewClicked'");
    rlProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind call throw rather than detach the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlPolicyView.setOnClickListener(null);
    rlPolicyView = null;
    rlProtocolView.setOnClickListener(null);
    rlProtocolView = null;

    super.unbind();
  }
}
