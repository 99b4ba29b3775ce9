/*
 * Connects OnLineServiceActivity to its layout. The constructor looks up the message list and the
 * input field by id, stores them in the activity's fields, and wires the send button to allClick
 * through a debounced listener. unbind reverses each step so the activity's views and click
 * handler are released, and it may run only once.
 */
package com.briletix.atteacher.mvp.ui.activity.service;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class OnLineServiceActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private OnLineServiceActivity target;

  private View tvSsendView;

  @UiThread
  public OnLineServiceActivity_ViewBinding(OnLineServiceActivity target) {
    // With no explicit source, views are searched from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineServiceActivity_ViewBinding(final OnLineServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
    target.etSendMsg = Utils.findRequiredViewAsType(source, R.id.etSendMsg, "field 'etSendMsg'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSsend, "method 'allClick'");
    // Kept only so unbind can detach the listener from it.
    tvSsendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnLineServiceActivity target = this.target;
    // A second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.etSendMsg = null;

    tvSsendView.setOnClickListener(null);
    tvSsendView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
