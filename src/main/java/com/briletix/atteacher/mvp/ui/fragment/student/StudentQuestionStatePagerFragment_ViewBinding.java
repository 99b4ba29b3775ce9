/*
 * Binds the question state page's next button, price row and five text views, and sends
 * next-button taps to the fragment's onClick. Unbind clears these fields and removes the listener.
 */
package com.briletix.atteacher.mvp.ui.fragment.student;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

/**
 * Binds StudentQuestionStatePagerFragment's views and routes its taps to onClick; unbind clears them.
 */
public class StudentQuestionStatePagerFragment_ViewBinding implements Unbinder {
  private StudentQuestionStatePagerFragment target;

  /**
   * Held so unbind can detach the click listener from the same view instance.
   */
  private View btnNextView;

  @UiThread
  public StudentQuestionStatePagerFragment_ViewBinding(final StudentQuestionStatePagerFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a View so the instance can be both cast into btn_next and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    // castView throws if btn_next is not a Button.
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // Debounced: repeated taps before clicks are re-enabled on the main thread reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no listener and are bound by type only; some field names differ
    // from their ids, as llPrice from ll_price.
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tv_give = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tv_give'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_grade_subject = Utils.findRequiredViewAsType(source, R.id.tv_grade_subject, "field 'tv_grade_subject'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentQuestionStatePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.llPrice = null;
    target.tv_give = null;
    target.tv_time = null;
    target.tvPrice = null;
    target.tv_grade_subject = null;
    target.tv_content = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
