/*
 * Connects ConfirmOrderActivity's sixteen view fields to views found by id and wires the OK
 * button's clicks to allClick. unbind nulls every field and removes that click listener.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.viewPager.base.AllenBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class ConfirmOrderActivity_ViewBinding extends AllenBaseActivity_ViewBinding {
  private ConfirmOrderActivity target;

  /**
   * Kept apart from target.btnOk so unbind can still remove the listener after the target's fields
   * are cleared.
   */
  private View btnOkView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnActivityBack = Utils.findRequiredViewAsType(source, R.id.btn_activity_back, "field 'btnActivityBack'", LinearLayout.class);
    target.llActivityTitle = Utils.findRequiredViewAsType(source, R.id.ll_activity_title, "field 'llActivityTitle'", LinearLayout.class);
    target.tvActivityTitleSave = Utils.findRequiredViewAsType(source, R.id.tv_activity_title_save, "field 'tvActivityTitleSave'", TextView.class);
    target.tvActivityTitleAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_title_add_address, "field 'tvActivityTitleAddAddress'", TextView.class);
    target.tvConsumeLog = Utils.findRequiredViewAsType(source, R.id.tv_consume_log, "field 'tvConsumeLog'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.rlActivityAll = Utils.findRequiredViewAsType(source, R.id.rl_activity_all, "field 'rlActivityAll'", RelativeLayout.class);
    // Uses the xpopupext library's id, the same one the field's annotation names.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    // Fetched as a plain View first because it serves both as the btnOk field and as the click
    // source, and the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'allClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // This debouncing listener drops clicks that come too close together, and allClick then
    // applies its own FastClickUtil check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, so allClick's switch on view.getId() sees btn_ok.
        target.allClick(p0);
      }
    });
    target.llBottomBuy = Utils.findRequiredViewAsType(source, R.id.ll_bottom_buy, "field 'llBottomBuy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind fails here, before any field or the listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActivityBack = null;
    target.llActivityTitle = null;
    target.tvActivityTitleSave = null;
    target.tvActivityTitleAddAddress = null;
    target.tvConsumeLog = null;
    target.tvSubmit = null;
    target.ivScan = null;
    target.rlActivityAll = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.tvName = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.btnOk = null;
    target.llBottomBuy = null;

    // Removing the listener stops the button from holding a reference back to the activity through
    // the anonymous class.
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    // The base binding is released last, after this class's fields and listener.
    super.unbind();
  }
}
