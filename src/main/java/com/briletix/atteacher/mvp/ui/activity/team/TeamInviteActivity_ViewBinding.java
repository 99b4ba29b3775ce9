/*
 * Binds the views of a TeamInviteActivity layout to the activity's fields and wires tvSubmit and
 * tvFind to its onClick method through debouncing listeners. The constructor looks up each view by
 * id under a source view, which defaults to the window's decor view. It keeps the two clickable
 * views in fields of its own so that unbind can detach their listeners. unbind may run only once:
 * it clears every bound field, removes both listeners and then lets the superclass release its own
 * bindings.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;

public class TeamInviteActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, where a null value means the bindings are
   * already released.
   */
  private TeamInviteActivity target;

  /**
   * Kept apart from target.tvSubmit because unbind nulls that field before it removes this view's
   * listener.
   */
  private View tvSubmitView;

  private View tvFindView;

  public TeamInviteActivity_ViewBinding(TeamInviteActivity target) {
    // Searches the activity's whole window, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeamInviteActivity_ViewBinding(final TeamInviteActivity target, View source) {
    // The base class binds its fields first, and its unbind runs last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; this id is taken from a different R class than the rest.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etUID = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.etUID, "field 'etUID'", EditText.class);
    target.etTeamPer = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.etTeamPer, "field 'etTeamPer'", EditText.class);
    target.etCreatorPer = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.etCreatorPer, "field 'etCreatorPer'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tvName, "field 'tvName'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, com.briletix.faqs.student.R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener lets a burst of rapid taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvFind, "field 'tvFind' and method 'onClick'");
    target.tvFind = Utils.castView(view, com.briletix.faqs.student.R.id.tvFind, "field 'tvFind'", TextView.class);
    tvFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPer = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.llPer, "field 'llPer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamInviteActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etUID = null;
    target.etTeamPer = null;
    target.etCreatorPer = null;
    target.tvName = null;
    target.tvSubmit = null;
    target.tvFind = null;
    target.llPer = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Removing the listener stops the view from holding a reference to the activity after
    // unbinding.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvFindView.setOnClickListener(null);
    tvFindView = null;

    super.unbind();
  }
}
