/*
 * Connects PhoneShowActivity to its layout. The constructor finds the iv_show view under the given
 * root, which is the window's decor view by default, and assigns it to ivShow. unbind clears that
 * field before the parent binding unbinds.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.view.View;

import butterknife.internal.Utils;

import com.shizhefei.view.largeimage.LargeImageView;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class PhoneShowActivity_ViewBinding extends AllenBaseActivity_ViewBinding {
  private PhoneShowActivity target;

  public PhoneShowActivity_ViewBinding(PhoneShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneShowActivity_ViewBinding(PhoneShowActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", LargeImageView.class);
  }

  @Override
  public void unbind() {
    PhoneShowActivity target = this.target;
    // A second unbind call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;

    super.unbind();
  }
}
