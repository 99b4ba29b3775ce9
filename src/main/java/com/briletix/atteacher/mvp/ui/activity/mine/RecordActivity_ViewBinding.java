/*
 * Connects RecordActivity's fields to the views in its layout and sends taps to allClick. The
 * constructor finds each required view by id, casts it to the field's type and stores it. Six of
 * these views also get a debouncing click listener and are kept in their own fields, so that
 * unbind can remove exactly those listeners. unbind then clears every field, detaches the
 * listeners and lets the parent binding release its views.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class RecordActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private RecordActivity target;

  /**
   * Each of these six fields holds one clickable view only so unbind can remove its listener; they
   * are set in the constructor and cleared in unbind.
   */
  private View view7f0908f0;

  private View view7f090637;

  private View view7f090956;

  private View view7f090900;

  private View view7f09099b;

  private View view7f090959;

  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the window's decor view as the root for lookups, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    // The parent binding runs first, binding the base activity's views from the same root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method, so that
    // failure points at what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_activity_title_save, "field 'tv_activity_title_save' and method 'allClick'");
    // castView throws when the found view is not of the field's type.
    target.tv_activity_title_save = Utils.castView(view, R.id.tv_activity_title_save, "field 'tv_activity_title_save'", TextView.class);
    view7f0908f0 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, on
    // top of the FastClickUtil check inside allClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'riv_head' and method 'allClick'");
    target.riv_head = Utils.castView(view, R.id.riv_head, "field 'riv_head'", RoundedImageView.class);
    view7f090637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'allClick'");
    target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    view7f090956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'allClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    view7f090900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_addr, "field 'tv_my_addr' and method 'allClick'");
    target.tv_my_addr = Utils.castView(view, R.id.tv_my_addr, "field 'tv_my_addr'", TextView.class);
    view7f09099b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tv_grade' and method 'allClick'");
    target.tv_grade = Utils.castView(view, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    view7f090959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.flPhoto = Utils.findRequiredViewAsType(source, R.id.fl_photo, "field 'flPhoto'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is cleared first to mark this
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title_save = null;
    target.riv_head = null;
    target.tv_name = null;
    target.tv_id = null;
    target.tv_real_name = null;
    target.tv_gender = null;
    target.tv_birthday = null;
    target.tv_my_addr = null;
    target.tv_grade = null;
    target.tv_tag = null;
    target.flPhoto = null;

    // Removing the listeners drops their references to the activity.
    view7f0908f0.setOnClickListener(null);
    view7f0908f0 = null;
    view7f090637.setOnClickListener(null);
    view7f090637 = null;
    view7f090956.setOnClickListener(null);
    view7f090956 = null;
    view7f090900.setOnClickListener(null);
    view7f090900 = null;
    view7f09099b.setOnClickListener(null);
    view7f09099b = null;
    view7f090959.setOnClickListener(null);
    view7f090959 = null;

    // The parent unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
