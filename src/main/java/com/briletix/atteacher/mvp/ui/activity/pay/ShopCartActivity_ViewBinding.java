/*
 * Binds ShopCartActivity's views and clicks. The constructor looks up each required view by id
 * under the given root, assigns it to the activity's field, and routes buy, delete, manage and the
 * select-all row to allClick through debouncing listeners. unbind reverses all of this and may run
 * only once.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;

public class ShopCartActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private ShopCartActivity target;

  private View tvBuyClickView;

  private View tvDelClickView;

  private View tvShopManageClickView;

  private View llPickClickView;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    // The base binding handles the parent activity's views before this class binds its own.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivPick = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.ivPick, "field 'ivPick'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvBuy, "field 'tvBuy' and method 'allClick'");
    target.tvBuy = Utils.castView(view, com.briletix.faqs.student.R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the next frame. This
    // comes on top of allClick's own FastClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvDel, "field 'tvDel' and method 'allClick'");
    target.tvDel = Utils.castView(view, com.briletix.faqs.student.R.id.tvDel, "field 'tvDel'", TextView.class);
    tvDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvAllCoin = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.tvAllCoin, "field 'tvAllCoin'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvShopManage, "field 'tvShopManage' and method 'allClick'");
    target.tvShopManage = Utils.castView(view, com.briletix.faqs.student.R.id.tvShopManage, "field 'tvShopManage'", TextView.class);
    tvShopManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // The activity has no llPick field, so only the view is kept, for clearing its listener in
    // unbind.
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.llPick, "method 'allClick'");
    llPickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // Clearing target right after the check makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivPick = null;
    target.tvBuy = null;
    target.tvDel = null;
    target.tvAllCoin = null;
    target.refreshLayout = null;
    target.viewState = null;
    target.tvShopManage = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes that capture target.
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    tvDelClickView.setOnClickListener(null);
    tvDelClickView = null;
    tvShopManageClickView.setOnClickListener(null);
    tvShopManageClickView = null;
    llPickClickView.setOnClickListener(null);
    llPickClickView = null;

    // The base bindings are cleared last.
    super.unbind();
  }
}
