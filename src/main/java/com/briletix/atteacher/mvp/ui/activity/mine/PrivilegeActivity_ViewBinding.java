/*
 * Binds PrivilegeActivity's five header labels and its RecyclerView to views in the inflated
 * layout, and clears them again on unbind after the base class binds its own fields. The
 * one-argument constructor looks views up in the window's decor view, so the content view must
 * already be set.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class PrivilegeActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private PrivilegeActivity target;

  @UiThread
  public PrivilegeActivity_ViewBinding(PrivilegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivilegeActivity_ViewBinding(PrivilegeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and names the field
    // in the message.
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tvVisitor, "field 'tvVisitor'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvTea = Utils.findRequiredViewAsType(source, R.id.tvTea, "field 'tvTea'", TextView.class);
    target.tvSch = Utils.findRequiredViewAsType(source, R.id.tvSch, "field 'tvSch'", TextView.class);
    // The list's id comes from a different R class, the same one the activity's @BindView uses.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivilegeActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVisitor = null;
    target.tvRegister = null;
    target.tvRealName = null;
    target.tvTea = null;
    target.tvSch = null;
    target.recyclerView = null;

    // This class's fields are set to null first, then the base class clears its own.
    super.unbind();
  }
}
