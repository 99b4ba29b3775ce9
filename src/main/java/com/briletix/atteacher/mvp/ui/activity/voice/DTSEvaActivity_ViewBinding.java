/*
 * Connects DTSEvaActivity to its layout. For each of the four image views it finds the view,
 * stores it in the activity's field, and attaches a click listener that forwards to allClick and a
 * touch listener that forwards to onTouch. The views are also kept in this object's own fields so
 * that unbind can detach the listeners and clear the activity's fields. Construction must come
 * after the activity's content view is set, because every lookup is required and fails if an id is
 * absent.
 */
package com.briletix.atteacher.mvp.ui.activity.voice;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class DTSEvaActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value means the binding is already released.
   */
  private DTSEvaActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still reach these views after it has
   * nulled the target's fields.
   */
  private View schoolView;
  private View followView;
  private View tangView;
  private View examView;

  public DTSEvaActivity_ViewBinding(DTSEvaActivity target) {
    // With no explicit root, the views are searched in the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DTSEvaActivity_ViewBinding(final DTSEvaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing from the
    // layout or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_school, "field 'ivSchool', method 'allClick', and method 'onTouch'");
    target.ivSchool = Utils.castView(view, R.id.iv_school, "field 'ivSchool'", ImageView.class);
    schoolView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still pending;
    // allClick adds its own FastClickUtil check on top.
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
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow', method 'allClick', and method 'onTouch'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    followView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_tang, "field 'ivTang', method 'allClick', and method 'onTouch'");
    target.ivTang = Utils.castView(view, R.id.iv_tang, "field 'ivTang'", ImageView.class);
    tangView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_exam, "field 'ivExam', method 'allClick', and method 'onTouch'");
    target.ivExam = Utils.castView(view, R.id.iv_exam, "field 'ivExam'", ImageView.class);
    examView = view;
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
  public void unbind() {
    DTSEvaActivity target = this.target;
    // A second unbind call fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSchool = null;
    target.ivFollow = null;
    target.ivTang = null;
    target.ivExam = null;

    schoolView.setOnClickListener(null);
    schoolView.setOnTouchListener(null);
    schoolView = null;
    followView.setOnClickListener(null);
    followView.setOnTouchListener(null);
    followView = null;
    tangView.setOnClickListener(null);
    tangView.setOnTouchListener(null);
    tangView = null;
    examView.setOnClickListener(null);
    examView.setOnTouchListener(null);
    examView = null;

    // The superclass releases its bindings last, after this class has dropped its own references.
    super.unbind();
  }
}
