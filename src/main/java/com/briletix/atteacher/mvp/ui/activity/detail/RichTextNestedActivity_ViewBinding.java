/*
 * Binds RichTextNestedActivity's views with ButterKnife: the base class binds first, then the
 * optional ivMore view is looked up under the given root (by default the window's decor view).
 * unbind clears the field before delegating.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class RichTextNestedActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private RichTextNestedActivity target;

  public RichTextNestedActivity_ViewBinding(RichTextNestedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RichTextNestedActivity_ViewBinding(RichTextNestedActivity target, View source) {
    super(target, source);

    this.target = target;

    // With an optional lookup, ivMore is null when the layout lacks it.
    target.ivMore = Utils.findOptionalViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);

  }

  @Override
  public void unbind() {
    RichTextNestedActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMore = null;

    super.unbind();
  }
}
