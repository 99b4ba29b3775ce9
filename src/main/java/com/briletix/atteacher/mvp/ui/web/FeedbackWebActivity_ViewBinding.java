/*
 * Adds the WebView field to the base binding chain. The base constructor runs first, then this
 * class finds webView; unbind nulls webView and then passes on to the base unbind.
 */
package com.briletix.atteacher.mvp.ui.web;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.briletix.atteacher.viewPager.base.AllenBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds FeedbackWebActivity's views; unbind clears them.
 */
public class FeedbackWebActivity_ViewBinding extends AllenBaseActivity_ViewBinding {
  private FeedbackWebActivity target;

  @UiThread
  public FeedbackWebActivity_ViewBinding(FeedbackWebActivity target) {
    // With no explicit root, the search runs in the window's decor view, which contains the
    // content view set earlier.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackWebActivity_ViewBinding(FeedbackWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    FeedbackWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
