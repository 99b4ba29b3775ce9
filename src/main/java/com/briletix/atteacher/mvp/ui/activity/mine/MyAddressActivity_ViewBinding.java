/*
 * Binds the address screen's views into MyAddressActivity's fields and sends clicks on the
 * add-address title button to the activity's onClick. unbind clears those fields and the button's
 * listener, and it may run only once per binding.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MyAddressActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MyAddressActivity target;

  private View addAddressView;

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This lookup is required, so a missing add button throws, with the description naming the
    // onClick handler that needs it.
    view = Utils.findRequiredView(source, R.id.tv_activity_title_add_address, "method 'onClick'");
    target.add_address = Utils.castView(view, R.id.tv_activity_title_add_address, "field 'add_address'", TextView.class);
    addAddressView = view;
    // The listener is debounced, so a quick second tap does not reach onClick twice and open the
    // address editor again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // msvStatus and recyclerView are optional and become null if the layout lacks them, while
    // refreshLayout below is required. recyclerView is looked up with the id from
    // com.lxj.xpopupext.R.
    target.msvStatus = Utils.findOptionalViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_address = null;
    target.msvStatus = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    addAddressView.setOnClickListener(null);
    addAddressView = null;

    super.unbind();
  }
}
