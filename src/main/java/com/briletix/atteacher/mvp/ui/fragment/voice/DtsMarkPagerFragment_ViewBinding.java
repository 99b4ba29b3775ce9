/*
 * Attaches the same pair of listeners to each of the fragment's four image buttons (iv_school,
 * iv_follow, iv_tang, iv_exam): a debouncing click listener forwarding to allClick and a touch
 * listener forwarding to onTouch. No view is written into the fragment, so this binding keeps each
 * button itself and unbind detaches both listeners from all four.
 */
package com.briletix.atteacher.mvp.ui.fragment.voice;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Routes DtsMarkPagerFragment's taps to allClick and onTouch; unbind clears them.
 */
public class DtsMarkPagerFragment_ViewBinding implements Unbinder {
  private DtsMarkPagerFragment target;

  /**
   * One reference per bound button. They are needed only so unbind can remove their listeners,
   * since no field of the fragment holds these views.
   */
  private View ivSchoolView;
  private View ivFollowView;
  private View ivTangView;
  private View ivExamView;

  @UiThread
  public DtsMarkPagerFragment_ViewBinding(final DtsMarkPagerFragment target, View source) {
    this.target = target;

    View view;
    // The message string names what the lookup serves and appears in the exception thrown when the
    // id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_school, "method 'allClick' and method 'onTouch'");
    ivSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // Passes on whatever target.onTouch returns. DtsMarkPagerFragment.onTouch returns false, which
    // leaves the event unconsumed, so the view's own click handling still reaches the click
    // listener set above.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "method 'allClick' and method 'onTouch'");
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tang, "method 'allClick' and method 'onTouch'");
    ivTangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exam, "method 'allClick' and method 'onTouch'");
    ivExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No local copy of target is needed, because no fragment field has to be cleared. Nulling it
    // still makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivSchoolView.setOnClickListener(null);
    ivSchoolView.setOnTouchListener(null);
    ivSchoolView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView.setOnTouchListener(null);
    ivFollowView = null;
    ivTangView.setOnClickListener(null);
    ivTangView.setOnTouchListener(null);
    ivTangView = null;
    ivExamView.setOnClickListener(null);
    ivExamView.setOnTouchListener(null);
    ivExamView = null;
  }
}
