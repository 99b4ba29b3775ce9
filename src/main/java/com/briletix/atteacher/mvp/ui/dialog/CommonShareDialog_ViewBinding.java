/*
 * Connects CommonShareDialog's close view to its onClick through a debouncing listener, and unbind
 * undoes that; unbind may be called only once. The close view is held in a field only so its
 * listener can be removed later.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class CommonShareDialog_ViewBinding implements Unbinder {
  private CommonShareDialog target;

  private View tvCloseView;

  public CommonShareDialog_ViewBinding(CommonShareDialog target) {
    this(target, target);
  }

  public CommonShareDialog_ViewBinding(final CommonShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws during construction if source has no tvClose view.
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The dialog has no bound fields, so unbind only clears the target and the close listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
