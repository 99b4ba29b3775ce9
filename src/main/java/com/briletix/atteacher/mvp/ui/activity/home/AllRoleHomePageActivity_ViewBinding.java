/*
 * Binds the home page activity's views to its fields and routes nine clickable views to its single
 * onClick handler. The constructor first lets the base binding attach its own views, then looks up
 * each view by id in the given root, casting it where a typed field is needed. For each clickable
 * view it also keeps the raw view so unbind can detach its listener. unbind reverses this: it
 * clears the activity's fields, detaches every listener, and then hands off to the base class,
 * after which the binding cannot be used again.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Each view field on the activity must already exist when this binding is built, because every
 * lookup here is a required one.
 */
public class AllRoleHomePageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private AllRoleHomePageActivity target;

  /**
   * Raw views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View tvFocusView;
  private View tvCancelFocusView;
  private View tvPrivateMessageView;
  private View rivHeadView;
  private View ivDownView;
  private View ivMoreView;
  private View llTeamView;
  private View ivHornView;
  private View tvShareView;

  /**
   * Uses the window's decor view as the root, so every id below is searched in the whole activity
   * layout.
   */
  public AllRoleHomePageActivity_ViewBinding(AllRoleHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllRoleHomePageActivity_ViewBinding(AllRoleHomePageActivity target, View source) {
    // The base binding runs first and binds its own fields on the same target and root before this
    // class adds the page-specific ones.
    super(target, source);

    this.target = target;

    // A required lookup fails with an exception that quotes the given description if the id is
    // missing or the view has the wrong type.
    target.stlTab0 = Utils.findRequiredViewAsType(source, R.id.stlTab0, "field 'stlTab0'", AutoSlidingTabLayout.class);
    target.viewPager0 = Utils.findRequiredViewAsType(source, R.id.vpTabContent0, "field 'viewPager0'", ViewPager.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
    // The id for this lookup comes from another library's R class, not from the app's R, so the
    // activity layout must contain a view with that library's id.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sv_pic = Utils.findRequiredViewAsType(source, R.id.sv_pic, "field 'sv_pic'", HorizontalScrollView.class);
    // Bound as a plain View, so no type cast is applied.
    target.vSpace = Utils.findRequiredView(source, R.id.vSpace, "field 'vSpace'");
    View view;
    // The view is looked up once and used in two ways: it is cast for the typed field, and the raw
    // reference is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = Utils.castView(view, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    tvFocusView = view;
    // ButterKnife's debouncing listener uses one enabled flag shared by all such listeners, so a
    // click on one view blocks other debounced clicks until the flag is reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same target method and passes the
        // view that was clicked.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancelFocus, "field 'tvCancelFocus' and method 'onClick'");
    target.tvCancelFocus = Utils.castView(view, R.id.tvCancelFocus, "field 'tvCancelFocus'", TextView.class);
    tvCancelFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivateMessage, "field 'tvPrivateMessage' and method 'onClick'");
    target.tvPrivateMessage = Utils.castView(view, R.id.tvPrivateMessage, "field 'tvPrivateMessage'", TextView.class);
    tvPrivateMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rounded avatar image is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.rivHead, "field 'rivHead' and method 'onClick'");
    target.rivHead = Utils.castView(view, R.id.rivHead, "field 'rivHead'", RoundedImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.cdLayout = Utils.findRequiredViewAsType(source, R.id.cdLayout, "field 'cdLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ivDown, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.ivDown, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tvUid, "field 'tvUid'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.rlLoc = Utils.findRequiredViewAsType(source, R.id.rlLoc, "field 'rlLoc'", RelativeLayout.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tvLoc, "field 'tvLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTeam, "field 'llTeam' and method 'onClick'");
    target.llTeam = Utils.castView(view, R.id.llTeam, "field 'llTeam'", LinearLayout.class);
    llTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.ivTeamLogo, "field 'ivTeamLogo'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tvTeamName, "field 'tvTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivHorn, "field 'ivHorn' and method 'onClick'");
    target.ivHorn = Utils.castView(view, R.id.ivHorn, "field 'ivHorn'", ImageView.class);
    ivHornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share view has no field on the activity; it is looked up only so a click listener can be
    // attached, which is why its description names only the method.
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field to a local and then nulling it makes a second call fail fast instead of
    // clearing the fields again.
    AllRoleHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the activity from keeping its views alive after unbinding.
    target.stlTab0 = null;
    target.viewPager0 = null;
    target.stlTab = null;
    target.viewPager = null;
    target.recyclerView = null;
    target.sv_pic = null;
    target.vSpace = null;
    target.tvFocus = null;
    target.tvTitle = null;
    target.tvCancelFocus = null;
    target.tvPrivateMessage = null;
    target.rivHead = null;
    target.tvName = null;
    target.cdLayout = null;
    target.mAppBarLayout = null;
    target.ivDown = null;
    target.ivMore = null;
    target.ivLogo = null;
    target.tvDes = null;
    target.tvUid = null;
    target.tvTip = null;
    target.rlLoc = null;
    target.tvLoc = null;
    target.llTeam = null;
    target.ivTeamLogo = null;
    target.tvTeamName = null;
    target.ivHorn = null;

    // Each anonymous listener holds the activity, so removing the listener breaks the chain from
    // the view back to the activity; the stored view is then dropped as well.
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    tvCancelFocusView.setOnClickListener(null);
    tvCancelFocusView = null;
    tvPrivateMessageView.setOnClickListener(null);
    tvPrivateMessageView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    ivHornView.setOnClickListener(null);
    ivHornView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;

    // The base class clears its own bindings last, in the reverse of the order used in the
    // constructor.
    super.unbind();
  }
}
