/*
 * Binds ParentManageActivity's seven text views as fields and makes each tap call its onClick with
 * the tapped view, on top of the base views its parent binding handles. Every clickable view is
 * also held privately so unbind can remove its listener after the activity field is gone. Bind
 * runs the parent first, then these seven in order; unbind clears these first and calls the parent
 * last.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds ParentManageActivity's views and routes its taps to onClick; unbind clears them.
 */
public class ParentManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Null after unbind; a later unbind call throws on that.
   */
  private ParentManageActivity target;

  /**
   * One private copy per clickable view; these are the only references unbind uses to detach
   * listeners.
   */
  private View tvHuaweiView;
  private View tvVivoView;
  private View tvOppoView;
  private View tvXiaomiView;
  private View tvMeizuView;
  private View tvSamsungView;
  private View tvAppleView;

  @UiThread
  public ParentManageActivity_ViewBinding(ParentManageActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentManageActivity_ViewBinding(final ParentManageActivity target, View source) {
    // Parent binding first, so base views are in place before this class touches its own.
    super(target, source);

    this.target = target;

    View view;
    // Required lookup: a layout without this id throws, naming both the field and the click method
    // in the message.
    view = Utils.findRequiredView(source, R.id.tv_huawei, "field 'tvHuawei' and method 'onClick'");
    // castView fails unless the view is a TextView; the same four steps repeat for all seven
    // views.
    target.tvHuawei = Utils.castView(view, R.id.tv_huawei, "field 'tvHuawei'", TextView.class);
    tvHuaweiView = view;
    // Debounced listener: a repeat tap arriving before it re-enables is ignored, so one quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vivo, "field 'tvVivo' and method 'onClick'");
    target.tvVivo = Utils.castView(view, R.id.tv_vivo, "field 'tvVivo'", TextView.class);
    tvVivoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oppo, "field 'tvOppo' and method 'onClick'");
    target.tvOppo = Utils.castView(view, R.id.tv_oppo, "field 'tvOppo'", TextView.class);
    tvOppoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaomi, "field 'tvXiaomi' and method 'onClick'");
    target.tvXiaomi = Utils.castView(view, R.id.tv_xiaomi, "field 'tvXiaomi'", TextView.class);
    tvXiaomiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meizu, "field 'tvMeizu' and method 'onClick'");
    target.tvMeizu = Utils.castView(view, R.id.tv_meizu, "field 'tvMeizu'", TextView.class);
    tvMeizuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_samsung, "field 'tvSamsung' and method 'onClick'");
    target.tvSamsung = Utils.castView(view, R.id.tv_samsung, "field 'tvSamsung'", TextView.class);
    tvSamsungView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apple, "field 'tvApple' and method 'onClick'");
    target.tvApple = Utils.castView(view, R.id.tv_apple, "field 'tvApple'", TextView.class);
    tvAppleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ParentManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the private copies below still hold the views for listener
    // removal.
    target.tvHuawei = null;
    target.tvVivo = null;
    target.tvOppo = null;
    target.tvXiaomi = null;
    target.tvMeizu = null;
    target.tvSamsung = null;
    target.tvApple = null;

    tvHuaweiView.setOnClickListener(null);
    tvHuaweiView = null;
    tvVivoView.setOnClickListener(null);
    tvVivoView = null;
    tvOppoView.setOnClickListener(null);
    tvOppoView = null;
    tvXiaomiView.setOnClickListener(null);
    tvXiaomiView = null;
    tvMeizuView.setOnClickListener(null);
    tvMeizuView = null;
    tvSamsungView.setOnClickListener(null);
    tvSamsungView = null;
    tvAppleView.setOnClickListener(null);
    tvAppleView = null;

    // Parent unbind runs last, mirroring the bind order.
    super.unbind();
  }
}
