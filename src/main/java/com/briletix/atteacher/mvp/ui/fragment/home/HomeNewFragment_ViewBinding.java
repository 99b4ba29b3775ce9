/*
 * Connects HomeNewFragment's fields to views in its inflated layout and routes clicks on six views
 * to allClick. The constructor looks up each id in the source view and assigns the field. For
 * clickable views it also installs a debouncing listener and keeps the view so that unbind can
 * detach it. unbind nulls every field and listener, and it may run only once per binding.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.faqs.student.R;

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private HomeNewFragment target;

  private View tvCityView;

  private View llSearchView;

  private View rlLoginInfoView;

  private View ivNoteView;

  private View ivScanView;

  private View ivAddView;

  @UiThread
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundedImageView.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'allClick'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The debouncing listener drops quick repeat clicks before they reach allClick, which also
    // runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'allClick'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.ivPriMark = Utils.findRequiredViewAsType(source, R.id.ivPriMark, "field 'ivPriMark'", ImageView.class);
    // rl_login_info, ivNote, iv_scan and iv_add have no fragment field, so the fields kept here
    // are the only handles used to clear their listeners.
    view = Utils.findRequiredView(source, R.id.rl_login_info, "method 'allClick'");
    rlLoginInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNote, "method 'allClick'");
    ivNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'allClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'allClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the destroyed view hierarchy be released; code that runs
    // later, such as onEvent, must null-check them.
    target.vpTabContent = null;
    target.stlTab = null;
    target.tvLogin = null;
    target.iv_head = null;
    target.tvCity = null;
    target.ivLogo = null;
    target.llSearch = null;
    target.ivPriMark = null;

    // Detaches the listeners so these views no longer call back into the fragment.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    rlLoginInfoView.setOnClickListener(null);
    rlLoginInfoView = null;
    ivNoteView.setOnClickListener(null);
    ivNoteView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
