/*
 * Binds WriteAudioActivity's view fields to views found by id under a source view, and clears them
 * again on unbind. The parent binding is built first through super, and every field of this class
 * is filled in one pass. unbind may be called at most once.
 */
package com.briletix.atteacher.mvp.ui.activity.audio;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class WriteAudioActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private WriteAudioActivity target;

  public WriteAudioActivity_ViewBinding(WriteAudioActivity target) {
    // Uses the window's decor view as the source, so the lookup covers the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public WriteAudioActivity_ViewBinding(WriteAudioActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // layout or the view is of another type, so a layout change shows up at bind time.
    target.rbOriginal = Utils.findRequiredViewAsType(source, R.id.rbOriginal, "field 'rbOriginal'", RadioButton.class);
    target.rbReship = Utils.findRequiredViewAsType(source, R.id.rbReship, "field 'rbReship'", RadioButton.class);
    target.rgDeclare = Utils.findRequiredViewAsType(source, R.id.rgDeclare, "field 'rgDeclare'", RadioGroup.class);
    target.rbForbid = Utils.findRequiredViewAsType(source, R.id.rbForbid, "field 'rbForbid'", RadioButton.class);
    target.rbOkMark = Utils.findRequiredViewAsType(source, R.id.rbOkMark, "field 'rbOkMark'", RadioButton.class);
    target.rbOkAuthorize = Utils.findRequiredViewAsType(source, R.id.rbOkAuthorize, "field 'rbOkAuthorize'", RadioButton.class);
    target.rgLimit = Utils.findRequiredViewAsType(source, R.id.rgLimit, "field 'rgLimit'", RadioGroup.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteAudioActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbOriginal = null;
    target.rbReship = null;
    target.rgDeclare = null;
    target.rbForbid = null;
    target.rbOkMark = null;
    target.rbOkAuthorize = null;
    target.rgLimit = null;
    target.btnSubmit = null;
    target.tvTemp = null;

    // This class's fields are cleared first, then the parent clears its own.
    super.unbind();
  }
}
