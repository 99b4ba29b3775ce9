/*
 * Binds the dialog's time picker into its field and sends taps on tvSubmit to its onClick. The
 * dialog itself is the source view, and unbind removes the listener and clears the field.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.defaults.view.TimeAudioPicPickerView;

import com.briletix.faqs.student.R;

/**
 * Binds AddAudioPicTimePopupDialog's views and routes its taps to onClick; unbind clears them.
 */
public class AddAudioPicTimePopupDialog_ViewBinding implements Unbinder {
  private AddAudioPicTimePopupDialog target;

  /**
   * Kept only so unbind can take the listener off again.
   */
  private View tvSubmitView;

  @UiThread
  public AddAudioPicTimePopupDialog_ViewBinding(AddAudioPicTimePopupDialog target) {
    this(target, target);
  }

  @UiThread
  public AddAudioPicTimePopupDialog_ViewBinding(final AddAudioPicTimePopupDialog target, View source) {
    this.target = target;

    View view;
    target.timePickerView = Utils.findRequiredViewAsType(source, R.id.timePickerView, "field 'timePickerView'", TimeAudioPicPickerView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    // The debouncing listener drops a repeat tap that comes before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAudioPicTimePopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.timePickerView = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
