/*
 * Fills TeamInviteDetailActivity's text views, list and container layout from views found under a
 * root view, and nulls them on unbind. No listeners are set, so unbinding only clears fields
 * before the base binding runs its own unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds TeamInviteDetailActivity's views; unbind clears them.
 */
public class TeamInviteDetailActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Null after unbind; the check in unbind uses that to refuse a second call.
   */
  private TeamInviteDetailActivity target;

  @UiThread
  public TeamInviteDetailActivity_ViewBinding(TeamInviteDetailActivity target) {
    // Looks views up under the decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamInviteDetailActivity_ViewBinding(TeamInviteDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // class differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUID = Utils.findRequiredViewAsType(source, R.id.tvUID, "field 'tvUID'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTeamPer = Utils.findRequiredViewAsType(source, R.id.tvTeamPer, "field 'tvTeamPer'", TextView.class);
    target.tvCreatorPer = Utils.findRequiredViewAsType(source, R.id.tvCreatorPer, "field 'tvCreatorPer'", TextView.class);
    // This id is taken from com.lxj.xpopupext.R rather than the app's R class.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.llPer = Utils.findRequiredViewAsType(source, R.id.llPer, "field 'llPer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamInviteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw before any field is touched.
    this.target = null;

    target.tvTitle = null;
    target.tvUID = null;
    target.tvName = null;
    target.tvTeamPer = null;
    target.tvCreatorPer = null;
    target.recyclerView = null;
    target.tvContent = null;
    target.llPer = null;

    super.unbind();
  }
}
