/*
 * Binds the message settings screen. Two text views and two image views are stored in the
 * activity, and five row views are wired so each tap reaches onViewClicked with the tapped row.
 * The rows get no activity fields; their only reference is the private field kept here, which
 * unbind uses to remove the listener before dropping it. Construction runs the base binding first,
 * and unbind clears this binding's views before the base's.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds MessageSettingActivity's views and routes its taps to onViewClicked; unbind clears them.
 */
public class MessageSettingActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MessageSettingActivity target;

  /**
   * One field per clickable row; each is set once in the constructor and nulled in unbind.
   */
  private View rlReplayView;
  private View rlAtMeView;
  private View rlInteractView;
  private View rlLikeView;
  private View rlBlackView;

  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Plain lookups that throw IllegalStateException when the id is missing or the view is not of
    // the given type.
    target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tvReplay, "field 'tvReplay'", TextView.class);
    target.tvAtMe = Utils.findRequiredViewAsType(source, R.id.tvAtMe, "field 'tvAtMe'", TextView.class);
    target.ivInteract = Utils.findRequiredViewAsType(source, R.id.ivInteract, "field 'ivInteract'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    // The row ids differ from the text and image ids above, so listeners go on the rows, while the
    // text and image views carry none.
    view = Utils.findRequiredView(source, R.id.rlReplay, "method 'onViewClicked'");
    rlReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAtMe, "method 'onViewClicked'");
    rlAtMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlInteract, "method 'onViewClicked'");
    rlInteractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLike, "method 'onViewClicked'");
    rlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBlack, "method 'onViewClicked'");
    rlBlackView = view;
    // The blacklist row has no matching text or image field here; it only forwards its tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeat call fail at the check above.
    this.target = null;

    target.tvReplay = null;
    target.tvAtMe = null;
    target.ivInteract = null;
    target.ivLike = null;

    rlReplayView.setOnClickListener(null);
    rlReplayView = null;
    rlAtMeView.setOnClickListener(null);
    rlAtMeView = null;
    rlInteractView.setOnClickListener(null);
    rlInteractView = null;
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;

    // The base binding is unbound last, after this class has released its views.
    super.unbind();
  }
}
