/*
 * Gives a ShopOtherPayDialog its UID entry box and name label, and forwards cancel and submit taps
 * to its onClick. The layout must supply the ids etUID, tvName, tvCancel and tvSubmit. The
 * constructor sets the fields and listeners once, and unbind tears them down and may run only
 * once.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds ShopOtherPayDialog's views and routes its taps to onClick; unbind clears them.
 */
public class ShopOtherPayDialog_ViewBinding implements Unbinder {
  private ShopOtherPayDialog target;

  private View tvCancelView;
  private View tvSubmitView;

  @UiThread
  public ShopOtherPayDialog_ViewBinding(ShopOtherPayDialog target) {
    this(target, target);
  }

  @UiThread
  public ShopOtherPayDialog_ViewBinding(final ShopOtherPayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not an EditText, so the layout
    // must provide an editable view under this id.
    target.etUID = Utils.findRequiredViewAsType(source, R.id.etUID, "field 'etUID'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and submit share one handler, and the dialog tells them apart only by the View it
    // receives.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOtherPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUID = null;
    target.tvName = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
