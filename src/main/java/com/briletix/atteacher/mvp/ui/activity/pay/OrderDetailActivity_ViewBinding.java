/*
 * Binds the order-detail screen's views to fields of an OrderDetailActivity and sends taps on the
 * copy view to its onAllClick handler. The constructor looks up each view under the given root and
 * fails if a required id is missing. It also keeps the copy view so its listener can be removed
 * later. unbind reverses this: it nulls every bound field, detaches the listener, then lets the
 * base binding clear its own views, and it may run only once per instance.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class OrderDetailActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null afterwards marks the binding as already
   * released.
   */
  private OrderDetailActivity target;

  private View tvCopyView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.ivCenter, "field 'ivCenter'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.llNum, "field 'llNum'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvGetCoin = Utils.findRequiredViewAsType(source, R.id.tvGetCoin, "field 'tvGetCoin'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // tvCopy is both a field and a click source, so it is found once as a plain View and then
    // cast, keeping the uncast reference for unbind.
    View view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onAllClick'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCenter = null;
    target.tvState = null;
    target.tvNum = null;
    target.tvCode = null;
    target.llNum = null;
    target.tvTime = null;
    target.tvPay = null;
    target.tvGetCoin = null;
    target.llBottom = null;
    target.tvCopy = null;

    // Removing the listener drops this view's reference to the activity through the inner listener
    // class.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;

    super.unbind();
  }
}
