/*
 * Connects ScanCodeLoginFragment's layout to its fields and click handler: the constructor looks
 * up five required views and three buttons, routing each button to allClick through a debouncing
 * listener, and unbind undoes all of it. unbind works once; a second call throws.
 */
package com.briletix.atteacher.mvp.ui.fragment.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class ScanCodeLoginFragment_ViewBinding implements Unbinder {
  private ScanCodeLoginFragment target;

  /**
   * Button references are kept only so unbind can detach their listeners.
   */
  private View viewBtnOk;

  private View viewBtnCancel;

  private View viewBtnActivityBack;

  public ScanCodeLoginFragment_ViewBinding(final ScanCodeLoginFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws with the field named, so layout and fields
    // must agree.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'allClick'");
    viewBtnOk = view;
    // This listener debounces on its own, before the FastClickUtil check inside allClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'allClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_back, "method 'allClick'");
    viewBtnActivityBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeLoginFragment target = this.target;
    // Clearing target first makes a repeated call fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTip = null;
    target.llContent = null;
    target.tvTitle = null;

    // Removing the listeners stops the buttons from keeping the fragment reachable after unbind.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnActivityBack.setOnClickListener(null);
    viewBtnActivityBack = null;
  }
}
