/*
 * Binds CreateAlbumActivity's views. The cover image, the domain text and the title-bar save view
 * are each stored in a field and also routed to allClick, which receives the tapped view so it can
 * tell them apart by id. The intro and title inputs, the two counters and the pick-type layout are
 * stored without click handling. Each clickable view is also kept in a field of this binding so
 * unbind can remove its listener after nulling the activity's fields. The superclass binding is
 * built first and cleared last.
 */
package com.briletix.atteacher.mvp.ui.activity.album;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds CreateAlbumActivity's views and routes its taps to allClick; unbind clears them.
 */
public class CreateAlbumActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Null after unbind; the check on it makes a second unbind throw IllegalStateException.
   */
  private CreateAlbumActivity target;

  private View rivCoverView;
  private View tvDomainView;
  private View tvActivityTitleSaveView;

  @UiThread
  public CreateAlbumActivity_ViewBinding(CreateAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAlbumActivity_ViewBinding(final CreateAlbumActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if rivCover is missing; castView then checks the same view against
    // RoundedImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.rivCover, "field 'rivCover' and method 'allClick'");
    target.rivCover = Utils.castView(view, R.id.rivCover, "field 'rivCover'", RoundedImageView.class);
    rivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, passed through so allClick can branch on its id.
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDomain, "field 'tvDomain' and method 'allClick'");
    target.tvDomain = Utils.castView(view, R.id.tvDomain, "field 'tvDomain'", TextView.class);
    tvDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // These four views are only stored; taps on them are not routed here.
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.etIntro, "field 'etIntro'", EditText.class);
    target.tvIntroNum = Utils.findRequiredViewAsType(source, R.id.tvIntroNum, "field 'tvIntroNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_title_save, "field 'tv_activity_title_save' and method 'allClick'");
    target.tv_activity_title_save = Utils.castView(view, R.id.tv_activity_title_save, "field 'tv_activity_title_save'", TextView.class);
    tvActivityTitleSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // rlPickType is looked up but gets no click listener in this binding.
    target.rlPickType = Utils.findRequiredViewAsType(source, R.id.rlPickType, "field 'rlPickType'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreateAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivCover = null;
    target.tvDomain = null;
    target.etIntro = null;
    target.tvIntroNum = null;
    target.tvNum = null;
    target.etTitle = null;
    target.tv_activity_title_save = null;
    target.rlPickType = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the activity.
    rivCoverView.setOnClickListener(null);
    rivCoverView = null;
    tvDomainView.setOnClickListener(null);
    tvDomainView = null;
    tvActivityTitleSaveView.setOnClickListener(null);
    tvActivityTitleSaveView = null;

    super.unbind();
  }
}
