/*
 * Connects MyVideoActivity's fields and click handler to its layout. The constructor looks up each
 * required view id under source, checks its type, and assigns it to the target's field. It also
 * attaches debounced listeners for iv_select, ll_fans and ll_focus that forward to allClick. It
 * keeps references to those three clickable views so unbind can detach their listeners and clear
 * every field. unbind works only once, because a second call finds target null and throws.
 */
package com.briletix.atteacher.mvp.ui.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MyVideoActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MyVideoActivity target;

  private View ivSelectView;

  private View llFansView;

  private View llFocusView;

  public MyVideoActivity_ViewBinding(MyVideoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyVideoActivity_ViewBinding(final MyVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or of the wrong type, and the quoted
    // description names the field in that error.
    target.ivBj = Utils.findRequiredViewAsType(source, R.id.iv_bj, "field 'ivBj'", ImageView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    View view;
    // iv_select is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'allClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before clicks are
    // re-enabled on the main thread, so near-simultaneous taps reach allClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // ll_fans and ll_focus have no fields; they are kept only to detach their listeners later.
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'allClick'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'allClick'");
    llFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyVideoActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBj = null;
    target.rivHead = null;
    target.tvFans = null;
    target.tvFollow = null;
    target.ivSelect = null;
    target.tvNickName = null;
    target.tvContent = null;
    target.ivSex = null;
    target.tvVideoNum = null;
    target.recyclerView = null;
    target.refresh = null;
    target.appBar = null;

    // Removing the listeners stops the views from holding a path back to the activity through
    // allClick.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llFocusView.setOnClickListener(null);
    llFocusView = null;

    // The parent's unbind runs last, after this class's fields are released.
    super.unbind();
  }
}
