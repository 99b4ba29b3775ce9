/*
 * Binds StuQuestionDetailActivity's annotated fields to views found under a root view, and sends
 * clicks on the submit and preview icons to the activity's onClick. The one-argument constructor
 * uses the window's decor view as the root. unbind undoes the work: it clears the fields, removes
 * both listeners and then lets the base class clear its own bindings.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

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

public class StuQuestionDetailActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private StuQuestionDetailActivity target;

  private View ivSubmitView;

  private View ivShowView;

  public StuQuestionDetailActivity_ViewBinding(StuQuestionDetailActivity target) {
    // The decor view holds the whole window, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public StuQuestionDetailActivity_ViewBinding(StuQuestionDetailActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type, and the message names the field.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sv_pic = Utils.findRequiredViewAsType(source, R.id.sv_pic, "field 'sv_pic'", HorizontalScrollView.class);
    target.ll_bottom_remark = Utils.findRequiredViewAsType(source, R.id.ll_bottom_remark, "field 'll_bottom_remark'", LinearLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.iv_submit, "field 'iv_submit' and method 'onClick'");
    target.iv_submit = Utils.castView(view, R.id.iv_submit, "field 'iv_submit'", ImageView.class);
    // Kept so unbind can remove this view's listener later.
    ivSubmitView = view;
    // The debouncing listener filters rapid repeated clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'iv_show' and method 'onClick'");
    target.iv_show = Utils.castView(view, R.id.iv_show, "field 'iv_show'", ImageView.class);
    ivShowView = view;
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
    StuQuestionDetailActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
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

    // Removing the listeners stops the views from keeping the activity referenced through the
    // click callbacks.
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
    ivShowView.setOnClickListener(null);
    ivShowView = null;

    // The base class bindings are released last.
    super.unbind();
  }
}
