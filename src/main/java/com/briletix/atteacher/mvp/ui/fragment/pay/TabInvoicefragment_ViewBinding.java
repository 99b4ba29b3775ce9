/*
 * Connects the invoice form's text views, input fields, paper section and submit button to the
 * fragment, and sends taps on submit to the fragment's onClick. Unbind clears every field and
 * removes the submit listener, and may be called only once.
 */
package com.briletix.atteacher.mvp.ui.fragment.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds TabInvoicefragment's views and routes its taps to onClick; unbind clears them.
 */
public class TabInvoicefragment_ViewBinding implements Unbinder {
  private TabInvoicefragment target;

  /**
   * Kept so unbind can remove the listener; the listener captures the fragment, so leaving it
   * attached would keep the fragment reachable from the view.
   */
  private View submitView;

  @UiThread
  public TabInvoicefragment_ViewBinding(final TabInvoicefragment target, View source) {
    this.target = target;

    // Holder for the one view that gets both a field and a listener.
    View view;
    target.tvXb = Utils.findRequiredViewAsType(source, R.id.tvXb, "field 'tvXb'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    target.tvHas = Utils.findRequiredViewAsType(source, R.id.tvHas, "field 'tvHas'", TextView.class);
    target.tvCan = Utils.findRequiredViewAsType(source, R.id.tvCan, "field 'tvCan'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", EditText.class);
    target.llPaper = Utils.findRequiredViewAsType(source, R.id.llPaper, "field 'llPaper'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // Found as a plain View first so the same instance can take the click listener after the typed
    // cast.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    // Throws if the submit view is not a TextView.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // The debouncing listener drops taps that arrive before clicks are re-enabled on the main
    // thread, so a quick double tap reaches onClick once.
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
    TabInvoicefragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXb = null;
    target.tvYuan = null;
    target.tvHas = null;
    target.tvCan = null;
    target.etMoney = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etName = null;
    target.etAddr = null;
    target.llPaper = null;
    target.etCode = null;
    target.submit = null;

    // Only submit was given a listener, so only it needs detaching.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
