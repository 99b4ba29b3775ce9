/*
 * Routes taps on four rows of OthersFragment's layout, llEngCheck, llChiEva, llEngEva and
 * llMathCheck, to the fragment's onViewClicked, passing the tapped view; no fields of the fragment
 * are set. unbind removes all four listeners and forgets the views.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Routes OthersFragment's taps to onViewClicked; unbind clears them.
 */
public class OthersFragment_ViewBinding implements Unbinder {
  private OthersFragment target;

  /**
   * Views held only so unbind can remove their listeners.
   */
  private View llEngCheckView;
  private View llChiEvaView;
  private View llEngEvaView;
  private View llMathCheckView;

  @UiThread
  public OthersFragment_ViewBinding(final OthersFragment target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming onViewClicked if this id is missing under source.
    view = Utils.findRequiredView(source, R.id.llEngCheck, "method 'onViewClicked'");
    llEngCheckView = view;
    // Each listener is debounced: after one tap, further taps are ignored until the listener's
    // re-enable task runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChiEva, "method 'onViewClicked'");
    llChiEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEngEva, "method 'onViewClicked'");
    llEngEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMathCheck, "method 'onViewClicked'");
    llMathCheckView = view;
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
    // Unlike the other bindings there are no fragment fields to clear, so target is checked and
    // nulled directly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures the fragment; detaching it removes that reference from the view.
    llEngCheckView.setOnClickListener(null);
    llEngCheckView = null;
    llChiEvaView.setOnClickListener(null);
    llChiEvaView = null;
    llEngEvaView.setOnClickListener(null);
    llEngEvaView = null;
    llMathCheckView.setOnClickListener(null);
    llMathCheckView = null;
  }
}
