/*
 * Extends the XswBaseActivity binding with the protocol screen's WebView. super binds the base
 * views first, then webView is found in the same root; unbind clears webView before passing on to
 * the base unbind.
 */
package com.briletix.atteacher.mvp.ui.web;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds WebProtocolsActivity's views; unbind clears them.
 */
public class WebProtocolsActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private WebProtocolsActivity target;

  @UiThread
  public WebProtocolsActivity_ViewBinding(WebProtocolsActivity target) {
    // The one-argument form binds against the window's decor view, the root that holds the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebProtocolsActivity_ViewBinding(WebProtocolsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebProtocolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
