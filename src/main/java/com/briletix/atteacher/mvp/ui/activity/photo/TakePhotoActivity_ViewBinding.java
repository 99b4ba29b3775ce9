/*
 * Looks up TakePhotoActivity's camera, buttons and tip text by id, stores them in its fields and
 * wires the buttons to its onClick and onTouch. Album, hint and cancel get both listeners, the
 * flash switch only touch, and the shutter button only click. The view references kept here let
 * unbind detach those listeners after the activity's fields are nulled.
 */
package com.briletix.atteacher.mvp.ui.activity.photo;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;

import com.briletix.faqs.student.R;

/**
 * Binds TakePhotoActivity's views and routes its taps to onClick and onTouch; unbind clears them.
 */
public class TakePhotoActivity_ViewBinding implements Unbinder {
  private TakePhotoActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach each view to remove its
   * listeners.
   */
  private View ivAlbumView;
  private View ivHintView;
  private View ivFlashSwitchView;
  private View btnTakePhotoView;
  private View ivCancelView;

  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    // Without a root, lookups search the window's decor view, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this lookup throw, so the layout has to carry
    // every bound id.
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.iv_album, "field 'ivAlbum', method 'onClick', and method 'onTouch'");
    target.ivAlbum = Utils.castView(view, R.id.iv_album, "field 'ivAlbum'", RoundedImageView.class);
    ivAlbumView = view;
    // The debouncing listener drops a further tap that arrives before the previous tap's reset has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If onTouch returns true, the view never handles the touch itself, so its click listener does
    // not fire; the click path runs only when onTouch returns false.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hint, "field 'ivHint', method 'onClick', and method 'onTouch'");
    target.ivHint = Utils.castView(view, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    ivHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // Touch only: any click handling for the flash switch has to happen inside onTouch.
    view = Utils.findRequiredView(source, R.id.iv_flash_switch, "field 'ivFlashSwitch' and method 'onTouch'");
    target.ivFlashSwitch = Utils.castView(view, R.id.iv_flash_switch, "field 'ivFlashSwitch'", ImageView.class);
    ivFlashSwitchView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onClick'");
    target.btnTakePhoto = Utils.castView(view, R.id.btn_take_photo, "field 'btnTakePhoto'", Button.class);
    btnTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel', method 'onClick', and method 'onTouch'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // The tip text is bound as a field only, with no listener.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; the saved view references make that
    // order work.
    target.camera = null;
    target.ivAlbum = null;
    target.ivHint = null;
    target.ivFlashSwitch = null;
    target.btnTakePhoto = null;
    target.ivCancel = null;
    target.tvTip = null;

    ivAlbumView.setOnClickListener(null);
    ivAlbumView.setOnTouchListener(null);
    ivAlbumView = null;
    ivHintView.setOnClickListener(null);
    ivHintView.setOnTouchListener(null);
    ivHintView = null;
    ivFlashSwitchView.setOnTouchListener(null);
    ivFlashSwitchView = null;
    btnTakePhotoView.setOnClickListener(null);
    btnTakePhotoView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView.setOnTouchListener(null);
    ivCancelView = null;
  }
}
