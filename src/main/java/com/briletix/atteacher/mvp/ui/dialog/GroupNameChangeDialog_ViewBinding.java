/*
 * Binds GroupNameChangeDialog's views for ButterKnife. The constructor looks up each annotated
 * view in the source view, stores it in the dialog's fields, and routes taps on cancel and submit
 * to onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class GroupNameChangeDialog_ViewBinding implements Unbinder {
  private GroupNameChangeDialog target;

  private View tvCancelView;

  private View tvSubmitView;

  public GroupNameChangeDialog_ViewBinding(GroupNameChangeDialog target) {
    // The dialog itself is the view root that is searched for the ids.
    this(target, target);
  }

  public GroupNameChangeDialog_ViewBinding(final GroupNameChangeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted string names the field in that error.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
    target.etNewName = Utils.findRequiredViewAsType(source, R.id.etNewName, "field 'etNewName'", EditText.class);
    target.tvOldName = Utils.findRequiredViewAsType(source, R.id.tvOldName, "field 'tvOldName'", TextView.class);
    target.llOld = Utils.findRequiredViewAsType(source, R.id.llOld, "field 'llOld'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // The raw view is kept so that unbind can remove its click listener.
    tvCancelView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps does not run
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupNameChangeDialog target = this.target;
    // target was set to null by the first unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.etNewName = null;
    target.tvOldName = null;
    target.llOld = null;
    target.tvCancel = null;
    target.tvSubmit = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
