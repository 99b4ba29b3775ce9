/*
 * Links NowPayActivity's view fields to the views in its layout, wires the three clickable views
 * to allClick, and undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as the source. Each required lookup throws, naming the field, when the view is
 * missing or has the wrong type. Clicks first pass through DebouncingOnClickListener, and allClick
 * then applies its own fast-click and login checks.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class NowPayActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private NowPayActivity target;

  /**
   * These views are kept separately so unbind can detach their listeners after the target's fields
   * have been cleared.
   */
  private View viewTvGoRecharge;
  private View viewTvPay;
  private View viewLlPick;

  @UiThread
  public NowPayActivity_ViewBinding(NowPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NowPayActivity_ViewBinding(final NowPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // The view is looked up once as a plain View to attach the listener, then cast for the typed
    // field.
    view = Utils.findRequiredView(source, R.id.tvGoRecharge, "field 'tvGoRecharge' and method 'allClick'");
    target.tvGoRecharge = Utils.castView(view, R.id.tvGoRecharge, "field 'tvGoRecharge'", TextView.class);
    viewTvGoRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.llHint = Utils.findRequiredViewAsType(source, R.id.llHint, "field 'llHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'allClick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tvLast, "field 'tvLast'", TextView.class);
    target.tvBefore = Utils.findRequiredViewAsType(source, R.id.tvBefore, "field 'tvBefore'", TextView.class);
    target.tvAfter = Utils.findRequiredViewAsType(source, R.id.tvAfter, "field 'tvAfter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPick, "field 'llPick' and method 'allClick'");
    target.llPick = Utils.castView(view, R.id.llPick, "field 'llPick'", LinearLayout.class);
    viewLlPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.ivPick = Utils.findRequiredViewAsType(source, R.id.ivPick, "field 'ivPick'", ImageView.class);
    // The id comes from the xpopupext library's resources, so the activity_now_pay layout must use
    // that id for its list.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NowPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMore = null;
    target.tvCoin = null;
    target.tvBalance = null;
    target.tvGoRecharge = null;
    target.llHint = null;
    target.tvPay = null;
    target.tvLast = null;
    target.tvBefore = null;
    target.tvAfter = null;
    target.llPick = null;
    target.ivPick = null;
    target.recyclerView = null;

    viewTvGoRecharge.setOnClickListener(null);
    viewTvGoRecharge = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLlPick.setOnClickListener(null);
    viewLlPick = null;

    super.unbind();
  }
}
