/*
 * Binds TeamRemoveAgreeActivity's fields to views from its layout and wires the submit button's
 * click. The constructor looks up each required view by id in source and assigns it to the
 * target's fields. It also attaches a debouncing listener to tvSubmit that forwards clicks to
 * target.onClick. unbind nulls the fields, detaches that listener, then lets the base binding
 * clear its own views.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class TeamRemoveAgreeActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private TeamRemoveAgreeActivity target;

  private View tvSubmitView;

  public TeamRemoveAgreeActivity_ViewBinding(TeamRemoveAgreeActivity target) {
    // With no explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TeamRemoveAgreeActivity_ViewBinding(TeamRemoveAgreeActivity target, View source) {
    // The base class binds its own views before the fields declared here.
    super(target, source);

    this.target = target;

    target.tvUID = Utils.findRequiredViewAsType(source, R.id.tvUID, "field 'tvUID'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTeamPer = Utils.findRequiredViewAsType(source, R.id.tvTeamPer, "field 'tvTeamPer'", TextView.class);
    target.tvCreatorPer = Utils.findRequiredViewAsType(source, R.id.tvCreatorPer, "field 'tvCreatorPer'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // The view is kept separately so unbind can still remove its listener after target.tvSubmit is
    // nulled.
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPer = Utils.findRequiredViewAsType(source, R.id.llPer, "field 'llPer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamRemoveAgreeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUID = null;
    target.tvName = null;
    target.tvTeamPer = null;
    target.tvCreatorPer = null;
    target.tvSubmit = null;
    target.llPer = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
