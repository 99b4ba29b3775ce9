/*
 * Finds the required ivDoubt image in the given root, or in the window's decor view when no root
 * is given, and assigns it to the activity. No click listeners are set. unbind nulls that field,
 * and a repeated unbind throws IllegalStateException.
 */
package com.briletix.atteacher.mvp.ui.activity.sea;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class PublishQuesActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private PublishQuesActivity target;

  public PublishQuesActivity_ViewBinding(PublishQuesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishQuesActivity_ViewBinding(PublishQuesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no ivDoubt or if that view is not an ImageView.
    target.ivDoubt = Utils.findRequiredViewAsType(source, R.id.ivDoubt, "field 'ivDoubt'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishQuesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoubt = null;

    super.unbind();
  }
}
