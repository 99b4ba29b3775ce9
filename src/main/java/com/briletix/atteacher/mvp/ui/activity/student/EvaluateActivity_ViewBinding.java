/*
 * Connects EvaluateActivity's annotated fields and click handler to views found under a root view.
 * The constructor fills each field by id and routes submit and star bar clicks to target.onClick
 * through debouncing listeners. unbind reverses this by clearing the fields and listeners, then
 * delegates to the base binding.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class EvaluateActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private EvaluateActivity target;

  private View submitView;

  private View starbarView;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, which covers the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    // The base binding runs first, with the same target and root.
    super(target, source);

    this.target = target;

    // Optional lookups leave the field null when the id is absent from the layout, so these views
    // may be null at runtime.
    target.btnActivityBack = Utils.findOptionalViewAsType(source, R.id.btn_activity_back, "field 'btnActivityBack'", LinearLayout.class);
    target.riv_head = Utils.findOptionalViewAsType(source, R.id.riv_head, "field 'riv_head'", RoundedImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tip = Utils.findOptionalViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    View view;
    // Submit and star bar are required because their click handler must attach; a missing id
    // throws an IllegalStateException that names the onClick method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // dispatched, then forwards to the same onClick the star bar uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_items = Utils.findOptionalViewAsType(source, R.id.rv_items, "field 'rv_items'", RecyclerView.class);
    target.et_evaluate = Utils.findOptionalViewAsType(source, R.id.et_evaluate, "field 'et_evaluate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbv_starbar, "method 'onClick'");
    target.sbv_starbar = Utils.castView(view, R.id.sbv_starbar, "field 'sbv_starbar'", StarBarView.class);
    starbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sv_all is required, so a layout without it fails here rather than later.
    target.sv_all = Utils.findRequiredViewAsType(source, R.id.sv_all, "field 'sv_all'", ScrollView.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActivityBack = null;
    target.riv_head = null;
    target.tv_name = null;
    target.tv_tip = null;
    target.btn_submit = null;
    target.rv_items = null;
    target.et_evaluate = null;
    target.sbv_starbar = null;
    target.sv_all = null;

    // Listeners are detached so the views no longer hold a reference back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    starbarView.setOnClickListener(null);
    starbarView = null;

    super.unbind();
  }
}
