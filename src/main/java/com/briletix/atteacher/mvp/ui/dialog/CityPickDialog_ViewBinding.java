/*
 * Stores a dialog's city picker and its cancel and submit text views into fields, and sends taps
 * on the two text views to onClick. The picker only gets a field, not a listener. unbind clears
 * those three fields and both listeners, and may run only once after construction.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.cityPick.CityPickView;
import com.briletix.faqs.student.R;

/**
 * Binds CityPickDialog's views and routes its taps to onClick; unbind clears them.
 */
public class CityPickDialog_ViewBinding implements Unbinder {
  private CityPickDialog target;

  private View tvCancelView;
  private View tvSubmitView;

  @UiThread
  public CityPickDialog_ViewBinding(CityPickDialog target) {
    this(target, target);
  }

  @UiThread
  public CityPickDialog_ViewBinding(final CityPickDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, so a layout whose cityPick
    // is not a CityPickView fails here.
    target.cityPick = Utils.findRequiredViewAsType(source, R.id.cityPick, "field 'cityPick'", CityPickView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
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
    CityPickDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields stops a repeat call from running, because it then trips
    // the check above.
    this.target = null;

    target.cityPick = null;
    target.tvCancel = null;
    target.tvSubmit = null;

    // Detaching the listeners drops each view's reference to the dialog, which each anonymous
    // listener captures.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
