/*
 * Wires a PaperMarkPagerFragment to its layout. It stores the image view and the record-row view
 * in the fragment's fields, routes clicks on both to allClick, and routes touches on the image to
 * onTouch. The views are also kept here so unbind can detach those listeners.
 */
package com.briletix.atteacher.mvp.ui.fragment.english;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class PaperMarkPagerFragment_ViewBinding implements Unbinder {
  private PaperMarkPagerFragment target;

  private View ivEnglishView;

  private View llRecordView;

  public PaperMarkPagerFragment_ViewBinding(final PaperMarkPagerFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both listeners, so the description names all three uses in
    // case the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_english, "field 'ivEnglish', method 'allClick', and method 'onTouch'");
    target.ivEnglish = Utils.castView(view, R.id.iv_english, "field 'ivEnglish'", ImageView.class);
    ivEnglishView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
    // handling the current one, before allClick runs.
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
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'allClick'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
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
    PaperMarkPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEnglish = null;
    target.llRecord = null;

    // Listeners are removed before the views are released, so the views no longer hold a reference
    // to the fragment.
    ivEnglishView.setOnClickListener(null);
    ivEnglishView.setOnTouchListener(null);
    ivEnglishView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
  }
}
