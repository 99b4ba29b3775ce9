/*
 * Wires TeaQuestionDetailActivity's views from its layout into its fields and routes taps on the
 * submit and show images to the activity's onClick. The base binding runs first. unbind clears the
 * fields and both click listeners, and a second unbind throws.
 */
package com.briletix.atteacher.mvp.ui.activity.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class TeaQuestionDetailActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private TeaQuestionDetailActivity target;

  /**
   * Holds the iv_show view so that unbind can detach its click listener.
   */
  private View view7f0903e2;

  /**
   * Holds the iv_submit view for the same reason.
   */
  private View view7f0903eb;

  public TeaQuestionDetailActivity_ViewBinding(TeaQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeaQuestionDetailActivity_ViewBinding(TeaQuestionDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws when the id is absent or has another type, naming the field in
    // the message.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sv_pic = Utils.findRequiredViewAsType(source, R.id.sv_pic, "field 'sv_pic'", HorizontalScrollView.class);
    target.ll_bottom_remark = Utils.findRequiredViewAsType(source, R.id.ll_bottom_remark, "field 'll_bottom_remark'", LinearLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    View view;
    // One findRequiredView followed by castView serves both the field and the click listener. The
    // message names both, so a missing id points at either use.
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'iv_submit' and method 'onClick'");
    target.iv_submit = Utils.castView(view, R.id.iv_submit, "field 'iv_submit'", ImageView.class);
    view7f0903eb = view;
    // DebouncingOnClickListener ignores repeat taps arriving in quick succession, so a fast double
    // tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'iv_show' and method 'onClick'");
    target.iv_show = Utils.castView(view, R.id.iv_show, "field 'iv_show'", ImageView.class);
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAppoint = Utils.findRequiredViewAsType(source, R.id.tv_appoint, "field 'tvAppoint'", TextView.class);
  }

  @Override
  public void unbind() {
    TeaQuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpTabContent = null;
    target.recyclerView = null;
    target.sv_pic = null;
    target.ll_bottom_remark = null;
    target.et_remark = null;
    target.iv_submit = null;
    target.iv_show = null;
    target.tvAppoint = null;

    // The listeners capture the activity, so they are removed along with the view fields to
    // release it.
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;

    super.unbind();
  }
}
