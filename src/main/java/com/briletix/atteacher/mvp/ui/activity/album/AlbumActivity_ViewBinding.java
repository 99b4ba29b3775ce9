/*
 * Binds AlbumActivity's views from a root view and wires its clicks. Each required view is looked
 * up by id and cast to its field type. Six clickable views get a debouncing listener that forwards
 * to allClick. Views that are both fields and click targets are looked up once and then cast. The
 * three click-only layouts are kept just so their listeners can be removed later. unbind reverses
 * all of this: it clears the target, nulls every field, detaches each listener and then calls the
 * parent's unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class AlbumActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private AlbumActivity target;

  private View ivMoreView;

  private View rivCoverView;

  private View llShopView;

  private View llShareAlbumView;

  private View llCollectAlbumView;

  private View tvAlbumFilterView;

  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    // The parent binds the base activity's views before this class binds its own.
    super(target, source);

    this.target = target;

    // The lookup throws if the id is missing or the view has another type; the description string
    // names the field in that error.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
    // The view is looked up once, cast for the field, and kept in ivMoreView so unbind can detach
    // its listener.
    View view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'allClick'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread; allClick adds its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rivCover, "field 'rivCover' and method 'allClick'");
    target.rivCover = Utils.castView(view, R.id.rivCover, "field 'rivCover'", RoundedImageView.class);
    rivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tvAlbumName, "field 'tvAlbumName'", TextView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.rivHead, "field 'rivHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tvCounts, "field 'tvCounts'", TextView.class);
    target.tvCollectTips = Utils.findRequiredViewAsType(source, R.id.tvCollectTips, "field 'tvCollectTips'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llShop, "field 'llShop' and method 'allClick'");
    target.llShop = Utils.castView(view, R.id.llShop, "field 'llShop'", LinearLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvDomain = Utils.findRequiredViewAsType(source, R.id.tvDomain, "field 'tvDomain'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    // This view has no field, so the description names only the method, and the reference is kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.llShareAlbum, "method 'allClick'");
    llShareAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCollectAlbum, "method 'allClick'");
    llCollectAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAlbumFilter, "method 'allClick'");
    tvAlbumFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.stlTab = null;
    target.viewPager = null;
    target.ivMore = null;
    target.rivCover = null;
    target.tvAlbumName = null;
    target.rivHead = null;
    target.tvUserName = null;
    target.tvCounts = null;
    target.tvCollectTips = null;
    target.ivCollect = null;
    target.llShop = null;
    target.tvCode = null;
    target.tvDomain = null;
    target.tvCoin = null;

    // Detaching each listener drops the link from the view to the activity that the listener
    // captured.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    rivCoverView.setOnClickListener(null);
    rivCoverView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    llShareAlbumView.setOnClickListener(null);
    llShareAlbumView = null;
    llCollectAlbumView.setOnClickListener(null);
    llCollectAlbumView = null;
    tvAlbumFilterView.setOnClickListener(null);
    tvAlbumFilterView = null;

    // The parent unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
