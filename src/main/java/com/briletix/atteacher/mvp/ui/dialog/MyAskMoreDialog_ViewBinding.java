/*
 * Routes taps on a MyAskMoreDialog's add and delete views to the dialog's onViewClicked, passing
 * the tapped view. The binder sets no dialog fields, so unbind only removes the two listeners and
 * can run once.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Routes MyAskMoreDialog's taps to onViewClicked; unbind clears them.
 */
public class MyAskMoreDialog_ViewBinding implements Unbinder {
  private MyAskMoreDialog target;

  private View tvAddView;
  private View tvDelView;

  @UiThread
  public MyAskMoreDialog_ViewBinding(MyAskMoreDialog target) {
    // The dialog doubles as the root whose tree holds the ids.
    this(target, target);
  }

  @UiThread
  public MyAskMoreDialog_ViewBinding(final MyAskMoreDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tvAdd, with onViewClicked named in the message.
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    tvAddView = view;
    // Shares the library-wide debounce, so if add and delete are both tapped before the reset
    // runs, only the first is delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDel, "method 'onViewClicked'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws rather than dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
