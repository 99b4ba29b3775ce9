/*
 * Binds the views of a MyFragment layout by looking up each id. Typed views are stored in the
 * fragment's fields, and each clickable view gets a listener that forwards to allClick. Some views
 * are both stored and clickable and some are only stored. Others, such as the sign, coupon, coin,
 * homepage row and cart views, are only clickable and are referenced only here. unbind reverses
 * both parts: it clears the fragment's fields and removes every listener, so afterwards the
 * fragment holds no view from this layout.
 */
package com.briletix.atteacher.mvp.ui.fragment.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.faqs.student.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to refuse a second call.
   */
  private MyFragment target;

  /**
   * These are the views that carry click listeners, kept only so unbind can detach them.
   */
  private View rivHeadView;
  private View ivEwmView;
  private View ivSzView;
  private View btnGoApproveView;
  private View btnGoWriteView;
  private View tvHomepageView;
  private View tvSignView;
  private View llCouponView;
  private View llCoinView;
  private View llHomepageView;
  private View btnGoCartView;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the typed field and the listener. castView
    // checks that it is a RoundedImageView and throws, naming the field, if it is not.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'riv_head' and method 'allClick'");
    target.riv_head = Utils.castView(view, R.id.riv_head, "field 'riv_head'", RoundedImageView.class);
    rivHeadView = view;
    // DebouncingOnClickListener shares one flag across all its instances. After one tap, further
    // taps on any bound view are ignored until the main thread runs its re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // Views that only need a field are found and type-checked in one call; a missing id or a wrong
    // type stops binding with an exception.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tv_coin_num'", TextView.class);
    target.tvSWCoin = Utils.findRequiredViewAsType(source, R.id.tvSWCoin, "field 'tvSWCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ewm, "field 'ivEwm' and method 'allClick'");
    target.ivEwm = Utils.castView(view, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
    ivEwmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.ivMark, "field 'ivMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sz, "field 'ivSz' and method 'allClick'");
    target.ivSz = Utils.castView(view, R.id.iv_sz, "field 'ivSz'", ImageView.class);
    ivSzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvLayer = Utils.findRequiredViewAsType(source, R.id.tv_layer, "field 'tvLayer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_approve, "field 'btnGoApprove' and method 'allClick'");
    target.btnGoApprove = Utils.castView(view, R.id.btn_go_approve, "field 'btnGoApprove'", Button.class);
    btnGoApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.btnGoState = Utils.findRequiredViewAsType(source, R.id.btn_go_state, "field 'btnGoState'", Button.class);
    // recyclerView1 to recyclerView3 are bound as plain fields with no listener.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_write, "field 'btnGoWrite' and method 'allClick'");
    target.btnGoWrite = Utils.castView(view, R.id.btn_go_write, "field 'btnGoWrite'", Button.class);
    btnGoWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHomepage, "field 'tvHomepage' and method 'allClick'");
    target.tvHomepage = Utils.castView(view, R.id.tvHomepage, "field 'tvHomepage'", TextView.class);
    tvHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // The sign view has no field in the fragment, so this local reference is the only one and
    // unbind needs it.
    view = Utils.findRequiredView(source, R.id.tvSign, "method 'allClick'");
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // The coupon, coin, homepage row and cart views below follow the same click-only pattern.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'allClick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coin, "method 'allClick'");
    llCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHomepage, "method 'allClick'");
    llHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoCart, "method 'allClick'");
    btnGoCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be nulled first, while the fragment's views are
    // still cleared through the local.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field this binder set, so the fragment keeps no references into the old
    // view tree.
    target.riv_head = null;
    target.tv_name = null;
    target.tv_coin_num = null;
    target.tvSWCoin = null;
    target.ivEwm = null;
    target.ivSex = null;
    target.ivMark = null;
    target.ivSz = null;
    target.tvLevel = null;
    target.tvLayer = null;
    target.btnGoApprove = null;
    target.btnGoState = null;
    target.recyclerView1 = null;
    target.btnGoWrite = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.tvDes = null;
    target.tvHomepage = null;

    // Removing each listener also releases the target it captured from the constructor.
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    ivEwmView.setOnClickListener(null);
    ivEwmView = null;
    ivSzView.setOnClickListener(null);
    ivSzView = null;
    btnGoApproveView.setOnClickListener(null);
    btnGoApproveView = null;
    btnGoWriteView.setOnClickListener(null);
    btnGoWriteView = null;
    tvHomepageView.setOnClickListener(null);
    tvHomepageView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llCoinView.setOnClickListener(null);
    llCoinView = null;
    llHomepageView.setOnClickListener(null);
    llHomepageView = null;
    // The click-only views are released here too, even though the fragment never held them.
    btnGoCartView.setOnClickListener(null);
    btnGoCartView = null;
  }
}
