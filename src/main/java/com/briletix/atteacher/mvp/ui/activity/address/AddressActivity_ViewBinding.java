/*
 * Looks up AddressActivity's six text inputs and its default checkbox in the inflated view tree,
 * stores them in the activity's fields, and turns a tap on the save view into a call to save().
 * The superclass binding runs first, so its views are bound before these. unbind reverses the
 * work: it nulls the fields, detaches the click listener and then lets the superclass clear its
 * part. It may be called only once per binding.
 */
package com.briletix.atteacher.mvp.ui.activity.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.viewPager.base.AllenBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds AddressActivity's views and routes its taps to save; unbind clears them.
 */
public class AddressActivity_ViewBinding extends AllenBaseActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind is detected.
   */
  private AddressActivity target;

  /**
   * The save view is kept because its listener is the one unbind must detach.
   */
  private View tvSaveView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, so a layout change fails here at bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    // The save view gets no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.etProvince = null;
    target.etCity = null;
    target.etArea = null;
    target.etAddress = null;
    target.cbDefault = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    super.unbind();
  }
}
