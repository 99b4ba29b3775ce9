/*
 * Binds IDApproveActivity's choice views. Five images and the tvGoPower text are each stored in a
 * field and send debounced taps to allClick, which receives the tapped view and can branch on its
 * id. tvEmpty is stored without a listener. Every clickable view is also kept in this binding, so
 * unbind can detach the six listeners after nulling the seven activity fields. The superclass
 * constructor runs first and its unbind runs last.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds IDApproveActivity's views and routes its taps to allClick; unbind clears them.
 */
public class IDApproveActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here means the bindings are already cleared.
   */
  private IDApproveActivity target;

  /**
   * One reference per clickable view, held only so unbind can reach its listener.
   */
  private View ivTeaView;
  private View ivCreatorView;
  private View ivSchoolView;
  private View ivOrganView;
  private View ivExpertView;
  private View tvGoPowerView;

  @UiThread
  public IDApproveActivity_ViewBinding(IDApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDApproveActivity_ViewBinding(final IDApproveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails at bind time if iv_tea is missing, and castView fails if it is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_tea, "field 'ivTea' and method 'allClick'");
    target.ivTea = Utils.castView(view, R.id.iv_tea, "field 'ivTea'", ImageView.class);
    ivTeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this one allClick.
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_creator, "field 'ivCreator' and method 'allClick'");
    target.ivCreator = Utils.castView(view, R.id.iv_creator, "field 'ivCreator'", ImageView.class);
    ivCreatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_school, "field 'ivSchool' and method 'allClick'");
    target.ivSchool = Utils.castView(view, R.id.iv_school, "field 'ivSchool'", ImageView.class);
    ivSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_organ, "field 'ivOrgan' and method 'allClick'");
    target.ivOrgan = Utils.castView(view, R.id.iv_organ, "field 'ivOrgan'", ImageView.class);
    ivOrganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expert, "field 'ivExpert' and method 'allClick'");
    target.ivExpert = Utils.castView(view, R.id.iv_expert, "field 'ivExpert'", ImageView.class);
    ivExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // tvGoPower is the one clickable view cast to TextView rather than ImageView.
    view = Utils.findRequiredView(source, R.id.tvGoPower, "field 'tvGoPower' and method 'allClick'");
    target.tvGoPower = Utils.castView(view, R.id.tvGoPower, "field 'tvGoPower'", TextView.class);
    tvGoPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // tvEmpty is found after the clickable views and gets no listener.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    IDApproveActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTea = null;
    target.ivCreator = null;
    target.ivSchool = null;
    target.ivOrgan = null;
    target.ivExpert = null;
    target.tvGoPower = null;
    target.tvEmpty = null;

    // Each listener is removed and its reference dropped, in the order the views were bound.
    ivTeaView.setOnClickListener(null);
    ivTeaView = null;
    ivCreatorView.setOnClickListener(null);
    ivCreatorView = null;
    ivSchoolView.setOnClickListener(null);
    ivSchoolView = null;
    ivOrganView.setOnClickListener(null);
    ivOrganView = null;
    ivExpertView.setOnClickListener(null);
    ivExpertView = null;
    tvGoPowerView.setOnClickListener(null);
    tvGoPowerView = null;

    // The superclass is cleared last, mirroring the constructor, where it binds first.
    super.unbind();
  }
}
