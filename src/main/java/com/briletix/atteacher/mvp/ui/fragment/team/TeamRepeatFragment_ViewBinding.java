/*
 * Wires a TeamRepeatFragment to its layout: three display views (logo, name, content) go into its
 * fields, and the submit view gets a click listener that forwards to the fragment's onClick. The
 * submit view is kept only in this binding, so unbind can detach that listener.
 */
package com.briletix.atteacher.mvp.ui.fragment.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds TeamRepeatFragment's views and routes its taps to onClick; unbind clears them.
 */
public class TeamRepeatFragment_ViewBinding implements Unbinder {
  private TeamRepeatFragment target;

  /**
   * Kept here because the fragment has no field for the submit view, yet unbind must still remove
   * the listener set on it.
   */
  private View tvSubmitView;

  @UiThread
  public TeamRepeatFragment_ViewBinding(final TeamRepeatFragment target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    // doClick runs through ButterKnife's debouncing listener, which drops taps that come too soon
    // after a previous one.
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
    TeamRepeatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvContent = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
