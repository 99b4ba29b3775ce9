/*
 * Stores AudioPicActivity's list and routes a debounced tap on tvAddTime to allClick; unbind nulls
 * the list field, detaches that listener and then clears the superclass part.
 */
package com.briletix.atteacher.mvp.ui.activity.audio;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;

/**
 * Binds AudioPicActivity's views and routes its taps to allClick; unbind clears them.
 */
public class AudioPicActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private AudioPicActivity target;

  private View tvAddTimeView;

  @UiThread
  public AudioPicActivity_ViewBinding(AudioPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioPicActivity_ViewBinding(final AudioPicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This R is the one imported from the com.lxj.xpopupext package, so recyclerView's id is
    // resolved from that library's resources, not the app's.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvAddTime is taken from the app's own R by its full name, since the imported R belongs to
    // the library.
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvAddTime, "method 'allClick'");
    tvAddTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detached before the reference is dropped, so the view no longer holds the activity.
    tvAddTimeView.setOnClickListener(null);
    tvAddTimeView = null;

    super.unbind();
  }
}
