/*
 * Binds the views of UploadArticleActivity by id, sends clicks on its submit and back buttons to
 * onAllClick, and in unbind clears those fields and listeners again. The binding keeps the target
 * and both clickable views so unbind can undo exactly what the constructor set.
 */
package com.briletix.atteacher.mvp.ui.activity.article;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadCoverPreview;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadDeclareView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadDomainView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadTimerView;
import com.briletix.faqs.student.R;

public class UploadArticleActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private UploadArticleActivity target;

  private View btnSubmitView;
  private View backView;

  public UploadArticleActivity_ViewBinding(UploadArticleActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public UploadArticleActivity_ViewBinding(final UploadArticleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onAllClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Butterknife's debouncing listener collapses rapid repeated taps before onAllClick runs,
    // apart from the 500 ms check in submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.etCoin = Utils.findRequiredViewAsType(source, R.id.etCoin, "field 'etCoin'", EditText.class);
    target.mDomainView = Utils.findRequiredViewAsType(source, R.id.v_upload_domain, "field 'mDomainView'", UploadDomainView.class);
    target.mCoverPreview = Utils.findRequiredViewAsType(source, R.id.v_upload_cover, "field 'mCoverPreview'", UploadCoverPreview.class);
    target.mDeclareView = Utils.findRequiredViewAsType(source, R.id.v_upload_declare, "field 'mDeclareView'", UploadDeclareView.class);
    target.mTimerView = Utils.findRequiredViewAsType(source, R.id.v_upload_timer, "field 'mTimerView'", UploadTimerView.class);

    // The back button only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_activity_back, "method 'onAllClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadArticleActivity target = this.target;
    // A second unbind fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etCoin = null;
    target.mDomainView = null;
    target.mCoverPreview = null;
    target.mDeclareView = null;
    target.mTimerView = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
