/*
 * Connects RechargeActivity's annotated fields to the views of its layout and sends taps on the
 * recharge button, consume-log link, protocol checkbox row and protocol link to its onClick. Views
 * that are both fields and click sources are looked up once and then cast; the row and the
 * protocol link are click sources only and bound to no field. Each clickable view is kept in its
 * own field so unbind can detach its listener. unbind does this after nulling the activity's
 * fields and before the base binding clears its own.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class RechargeActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Set once in the constructor and nulled by the first unbind; a later unbind finds null and
   * throws.
   */
  private RechargeActivity target;

  private View btnSubmitView;

  private View tvConsumeLogView;

  private View llSelectView;

  private View tvProtocolView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches from the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type fails at once with the quoted field description.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rvTop, "field 'rvTop'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_recharge, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Each listener is debounced and passes on the tapped view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consume_log, "field 'tvConsumeLog' and method 'onClick'");
    target.tvConsumeLog = Utils.castView(view, R.id.tv_consume_log, "field 'tvConsumeLog'", TextView.class);
    tvConsumeLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onClick'");
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.rvTop = null;
    target.btnSubmit = null;
    target.tvConsumeLog = null;
    target.ivSelect = null;
    target.etOther = null;
    target.tvCoin = null;

    // Detaching each listener removes that view's reference to the activity through the inner
    // listener class.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvConsumeLogView.setOnClickListener(null);
    tvConsumeLogView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
