/*
 * Finds four required views in RecordTeaActivity's layout: an ImageView, a RoundedImageView, a
 * TextView and a RecyclerView. Each is cast to its declared type and stored in the matching
 * activity field, and unbind nulls those four fields so the activity no longer holds the views.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds RecordTeaActivity's views; unbind clears them.
 */
public class RecordTeaActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private RecordTeaActivity target;

  @UiThread
  public RecordTeaActivity_ViewBinding(RecordTeaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordTeaActivity_ViewBinding(RecordTeaActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordTeaActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSex = null;
    target.rivHead = null;
    target.tvName = null;
    target.rvContent = null;

    super.unbind();
  }
}
