/*
 * Connects MathCheckActivity's annotated handlers to its views. iv_math gets a debounced click
 * listener that calls allClick and a touch listener that calls onTouch, and ll_record gets a
 * debounced click to allClick. unbind removes these listeners, drops the stored views, and then
 * lets the parent binding clear its own.
 */
package com.briletix.atteacher.mvp.ui.activity.math;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MathCheckActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MathCheckActivity target;

  private View ivMathView;
  private View llRecordView;

  @UiThread
  public MathCheckActivity_ViewBinding(MathCheckActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathCheckActivity_ViewBinding(final MathCheckActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_math, "method 'allClick' and method 'onTouch'");
    ivMathView = view;
    // This is a second layer of tap suppression on top of FastClickUtil inside allClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Passes back onTouch's result. Because that result is false, the view's normal click
        // detection still runs.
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
    // A second unbind throws instead of doing nothing, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivMathView.setOnClickListener(null);
    ivMathView.setOnTouchListener(null);
    ivMathView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;

    // Runs after this class's listeners are removed, so the parent binding is cleared last.
    super.unbind();
  }
}
