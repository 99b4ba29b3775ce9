/*
 * Connects a MathMarkPagerFragment's views to its handlers. The math image sends clicks to
 * allClick and touches to onTouch, and the record area sends clicks to allClick. The views are
 * kept in fields only so that unbind can remove the listeners again.
 */
package com.briletix.atteacher.mvp.ui.fragment.math;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class MathMarkPagerFragment_ViewBinding implements Unbinder {
  private MathMarkPagerFragment target;

  private View ivMathView;
  private View llRecordView;

  public MathMarkPagerFragment_ViewBinding(MathMarkPagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the
    // quoted members.
    view = Utils.findRequiredView(source, R.id.iv_math, "method 'allClick' and method 'onTouch'");
    ivMathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The touch result is passed through unchanged, and because onTouch returns false, the
        // click listener still gets the tap.
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'allClick'");
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivMathView.setOnClickListener(null);
    ivMathView.setOnTouchListener(null);
    ivMathView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
  }
}
