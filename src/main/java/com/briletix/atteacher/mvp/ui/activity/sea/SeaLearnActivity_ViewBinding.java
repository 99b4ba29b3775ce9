/*
 * Connects SeaLearnActivity's views and clicks. It looks up each required view in the given root,
 * assigns the activity's eight view fields and points eight click listeners at the single allClick
 * method. Five clickable views (llFilter, tvUp, tvSubmit, llYes, llNo) have no activity field and
 * are held only here, so unbind can still reach them. unbind nulls the activity fields, removes
 * every listener and then lets the base binding finish; a second call throws
 * IllegalStateException.
 */
package com.briletix.atteacher.mvp.ui.activity.sea;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.linkageLocal.ThreeRowLinkageView;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class SeaLearnActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private SeaLearnActivity target;

  /**
   * One field per clickable view, kept so unbind can clear its listener. Where the activity has a
   * matching field, both hold the same view object.
   */
  private View ivOneToOneSetView;

  private View tvSubmitQuesView;

  private View tvMyQuesView;

  private View llFilterView;

  private View tvUpView;

  private View tvSubmitView;

  private View llYesView;

  private View llNoView;

  public SeaLearnActivity_ViewBinding(SeaLearnActivity target) {
    // Uses the decor view as the root. Every lookup below throws if the content view lacks the id,
    // so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SeaLearnActivity_ViewBinding(final SeaLearnActivity target, View source) {
    // The base binding runs first and binds the base activity's views before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // For a view that has both a field and a click, one lookup serves both: findRequiredView
    // locates it and castView checks its type.
    view = Utils.findRequiredView(source, R.id.ivOneToOneSet, "field 'ivOneToOneSet' and method 'allClick'");
    target.ivOneToOneSet = Utils.castView(view, R.id.ivOneToOneSet, "field 'ivOneToOneSet'", ImageView.class);
    ivOneToOneSetView = view;
    // Each listener passes the clicked view on, so allClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmitQues, "field 'tvSubmitQues' and method 'allClick'");
    target.tvSubmitQues = Utils.castView(view, R.id.tvSubmitQues, "field 'tvSubmitQues'", TextView.class);
    tvSubmitQuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyQues, "field 'tvMyQues' and method 'allClick'");
    target.tvMyQues = Utils.castView(view, R.id.tvMyQues, "field 'tvMyQues'", TextView.class);
    tvMyQuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // Display-only views are looked up and type-checked in one step and get no listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.llDialog, "field 'llDialog'", LinearLayout.class);
    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", ThreeRowLinkageView.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.ivYes, "field 'ivYes'", ImageView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.ivNo, "field 'ivNo'", ImageView.class);
    // llFilter needs only a click handler, so it is looked up without a cast and kept only in
    // llFilterView.
    view = Utils.findRequiredView(source, R.id.llFilter, "method 'allClick'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUp, "method 'allClick'");
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'allClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYes, "method 'allClick'");
    llYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNo, "method 'allClick'");
    llNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeaLearnActivity target = this.target;
    // Because target is cleared on the first call, this check makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The listeners are then removed through this class's
    // own view references, which still point at the views.
    target.ivOneToOneSet = null;
    target.tvSubmitQues = null;
    target.tvMyQues = null;
    target.recyclerView = null;
    target.llDialog = null;
    target.linkage = null;
    target.ivYes = null;
    target.ivNo = null;

    ivOneToOneSetView.setOnClickListener(null);
    ivOneToOneSetView = null;
    tvSubmitQuesView.setOnClickListener(null);
    tvSubmitQuesView = null;
    tvMyQuesView.setOnClickListener(null);
    tvMyQuesView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llYesView.setOnClickListener(null);
    llYesView = null;
    llNoView.setOnClickListener(null);
    llNoView = null;

    // The base unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
