/*
 * Finds the blacklist screen's status view, refresh layout and list, and stores them in the
 * activity after the base binding has run. Nothing here is clickable, so unbind only clears the
 * three fields and then hands off to the base unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds BlackListManageActivity's views; unbind clears them.
 */
public class BlackListManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private BlackListManageActivity target;

  @UiThread
  public BlackListManageActivity_ViewBinding(BlackListManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListManageActivity_ViewBinding(BlackListManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    // The field is named refresh while the id is refreshLayout; the description names the field,
    // so a missing id is reported under that name.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refresh'", SmartRefreshLayout.class);
    // This id is read from the xpopupext library's R rather than the app's; findRequiredViewAsType
    // throws if source has no RecyclerView with it.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlackListManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the check above and throws instead of
    // nulling twice.
    this.target = null;

    target.msvStatus = null;
    target.refresh = null;
    target.recyclerView = null;

    super.unbind();
  }
}
