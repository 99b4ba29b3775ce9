/*
 * Connects SettingActivity to its layout in two ways. Thirteen display views, one RoundedImageView
 * and twelve TextViews, are looked up and written into activity fields. Sixteen row views get
 * debounced click listeners that all forward to the activity's single onViewClicked. unbind undoes
 * both: it nulls the activity fields, detaches each listener, then hands off to the parent
 * binding. Every lookup is required, so a layout lacking any of these ids fails at binding time
 * rather than at first use.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds SettingActivity's views and routes its taps to onViewClicked; unbind clears them.
 */
public class SettingActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * Click targets kept only by this binding. The activity never gets a field for them, so these
   * references are what unbind uses to clear the listeners.
   */
  private View rlPolicyView;
  private View rlHeadView;
  private View rlNickView;
  private View rlSexView;
  private View rlBirthDayView;
  private View rlSignView;
  private View rlUIDView;
  private View rlAddressView;
  private View rlSafeView;
  private View rlMessageView;
  private View rlPowerView;
  private View rlGeneralView;
  private View tvExitView;
  private View rlProtocolView;
  private View rlProListView;
  private View rlPerSetView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form binds against the window decor view, so it must be called after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The parent binding is constructed first here and unbound last in unbind, so setup and
    // cleanup run in reverse order of each other.
    super(target, source);

    this.target = target;

    View view;
    // Display fields: each is found under its id and cast to the field's type. A missing id or a
    // wrong view type throws an IllegalStateException that names the field.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.rivHead, "field 'rivHead'", RoundedImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvUID = Utils.findRequiredViewAsType(source, R.id.tvUID, "field 'tvUID'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvBirthDay = Utils.findRequiredViewAsType(source, R.id.tvBirthDay, "field 'tvBirthDay'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tvGeneral, "field 'tvGeneral'", TextView.class);
    target.tvSafe = Utils.findRequiredViewAsType(source, R.id.tvSafe, "field 'tvSafe'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tvPower, "field 'tvPower'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    // From here on, views are found only to hang listeners on, and the 'method' description is
    // what a missing-id error will report.
    view = Utils.findRequiredView(source, R.id.rlPolicy, "method 'onViewClicked'");
    rlPolicyView = view;
    // All sixteen listeners share one handler, so onViewClicked has to tell the rows apart from
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing is shared across these listeners: after any tap is accepted, further taps on any
    // of the rows are ignored until the main thread runs again.
    view = Utils.findRequiredView(source, R.id.rlHead, "method 'onViewClicked'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNick, "method 'onViewClicked'");
    rlNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSex, "method 'onViewClicked'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBirthDay, "method 'onViewClicked'");
    rlBirthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSign, "method 'onViewClicked'");
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUID, "method 'onViewClicked'");
    rlUIDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddress, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSafe, "method 'onViewClicked'");
    rlSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMessage, "method 'onViewClicked'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPower, "method 'onViewClicked'");
    rlPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGeneral, "method 'onViewClicked'");
    rlGeneralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvExit is the only click target here that is not an rl row, and it goes to the same
    // onViewClicked as the rows.
    view = Utils.findRequiredView(source, R.id.tvExit, "method 'onViewClicked'");
    tvExitView = view;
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
    view = Utils.findRequiredView(source, R.id.rlProList, "method 'onViewClicked'");
    rlProListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlPerSet is the last listener attached. If any earlier lookup throws, the constructor stops
    // there and the later rows get no listener.
    view = Utils.findRequiredView(source, R.id.rlPerSet, "method 'onViewClicked'");
    rlPerSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the method null the field at once and still clear the
    // activity's views through the local.
    SettingActivity target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Display fields are dropped first, so the activity holds no views once it is unbound.
    target.rivHead = null;
    target.tvNick = null;
    target.tvUID = null;
    target.tvSex = null;
    target.tvBirthDay = null;
    target.tvAddress = null;
    target.tvSign = null;
    target.tvGeneral = null;
    target.tvSafe = null;
    target.tvPower = null;
    target.tvMessage = null;
    target.tvPolicy = null;
    target.tvProtocol = null;

    // Each row loses its listener before its reference is dropped. A listener left on the view
    // would still reach the activity through onViewClicked.
    rlPolicyView.setOnClickListener(null);
    rlPolicyView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlNickView.setOnClickListener(null);
    rlNickView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlBirthDayView.setOnClickListener(null);
    rlBirthDayView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    rlUIDView.setOnClickListener(null);
    rlUIDView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlSafeView.setOnClickListener(null);
    rlSafeView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    rlGeneralView.setOnClickListener(null);
    rlGeneralView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    rlProtocolView.setOnClickListener(null);
    rlProtocolView = null;
    rlProListView.setOnClickListener(null);
    rlProListView = null;
    rlPerSetView.setOnClickListener(null);
    rlPerSetView = null;

    // Parent cleanup runs only after all of this class's own fields are cleared.
    super.unbind();
  }
}
