/*
 * Binds the upload activity's view fields by resource id and routes clicks on the submit and back
 * buttons to onAllClick. The binding keeps the target and both clickable views so that unbind can
 * clear the fields and detach the listeners. Calling unbind a second time is rejected.
 */
package com.briletix.atteacher.mvp.ui.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadCoverPreview;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadDeclareView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadDomainView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadTimerView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadVideoPreview;
import com.briletix.faqs.student.R;

public class UploadShortVideoActivity_ViewBinding implements Unbinder {
  private UploadShortVideoActivity target;

  private View btnSubmitView;
  private View btnActivityBackView;

  public UploadShortVideoActivity_ViewBinding(UploadShortVideoActivity target) {
    // Uses the window's decor view as the root that all ids are looked up from.
    this(target, target.getWindow().getDecorView());
  }

  public UploadShortVideoActivity_ViewBinding(final UploadShortVideoActivity target, View source) {
    this.target = target;

    View view;
    // The title view is looked up as optional, so the field is null if the layout lacks it. Every
    // other view is required, and ButterKnife throws if a required view is missing or has the
    // wrong type.
    target.tv_activity_title = Utils.findOptionalViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.mDomainView = Utils.findRequiredViewAsType(source, R.id.v_upload_domain, "field 'mDomainView'", UploadDomainView.class);
    target.mVideoPreview = Utils.findRequiredViewAsType(source, R.id.v_upload_video, "field 'mVideoPreview'", UploadVideoPreview.class);
    target.mCoverPreview = Utils.findRequiredViewAsType(source, R.id.v_upload_cover, "field 'mCoverPreview'", UploadCoverPreview.class);
    target.mDeclareView = Utils.findRequiredViewAsType(source, R.id.v_upload_declare, "field 'mDeclareView'", UploadDeclareView.class);
    target.mTimerView = Utils.findRequiredViewAsType(source, R.id.v_upload_timer, "field 'mTimerView'", UploadTimerView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onAllClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener drops further clicks until the next frame. This adds to
    // the activity's own 500 ms submit guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The back button is only looked up to attach a listener; it has no field of its own.
    view = Utils.findRequiredView(source, R.id.btn_activity_back, "method 'onAllClick'");
    btnActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadShortVideoActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.etTitle = null;
    target.tvNum = null;
    target.mDomainView = null;
    target.mVideoPreview = null;
    target.mCoverPreview = null;
    target.mDeclareView = null;
    target.mTimerView = null;
    target.btnSubmit = null;

    // Detaching the listeners stops the views from keeping the activity alive through the click
    // callbacks.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnActivityBackView.setOnClickListener(null);
    btnActivityBackView = null;
  }
}
