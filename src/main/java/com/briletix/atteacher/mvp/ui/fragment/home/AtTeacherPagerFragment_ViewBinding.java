/*
 * Finds AtTeacherPagerFragment's five view fields under a root view and routes clicks on
 * tv_more_teacher and v_photo to allClick. It keeps those two views so unbind can detach their
 * listeners. unbind clears the fields, removes both listeners, and throws if called a second time.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;
import com.briletix.faqs.student.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AtTeacherPagerFragment_ViewBinding implements Unbinder {
  private AtTeacherPagerFragment target;

  private View tvMoreTeacherView;

  private View vPhotoView;

  public AtTeacherPagerFragment_ViewBinding(final AtTeacherPagerFragment target, View source) {
    this.target = target;

    View view;
    target.mv_notice = Utils.findRequiredViewAsType(source, R.id.mv_notice, "field 'mv_notice'", MarqueeView.class);
    target.llTea = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTea'", LinearLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must supply all of them.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // These two views only receive a listener; the fragment has no fields for them, so they are
    // held here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_more_teacher, "method 'allClick'");
    tvMoreTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_photo, "method 'allClick'");
    vPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AtTeacherPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mv_notice = null;
    target.llTea = null;
    target.magic_indicator = null;
    target.vpTabContent = null;
    target.banner = null;

    // Detaching the listeners drops the anonymous classes that reference the fragment.
    tvMoreTeacherView.setOnClickListener(null);
    tvMoreTeacherView = null;
    vPhotoView.setOnClickListener(null);
    vPhotoView = null;
  }
}
