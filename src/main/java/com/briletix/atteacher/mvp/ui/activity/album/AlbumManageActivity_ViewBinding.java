/*
 * Binds AlbumManageActivity's views for ButterKnife: the constructor looks up the recycler, status
 * and refresh views and the create-album button in the given root, stores them in the activity's
 * fields and routes button clicks through a debouncing listener to allClick. The one-argument
 * constructor uses the window's decor view as the root. unbind clears those fields and the click
 * listener, then lets the superclass release its own bindings.
 */
package com.briletix.atteacher.mvp.ui.activity.album;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;

public class AlbumManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private AlbumManageActivity target;

  private View tvCreateAlbumView;

  @UiThread
  public AlbumManageActivity_ViewBinding(AlbumManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumManageActivity_ViewBinding(final AlbumManageActivity target, View source) {
    // The superclass binds the shared base views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewState = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.briletix.faqs.student.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A required lookup fails if the view is absent; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, com.briletix.faqs.student.R.id.tvCreateAlbum, "field 'tvCreateAlbum' and method 'allClick'");
    target.tvCreateAlbum = Utils.castView(view, com.briletix.faqs.student.R.id.tvCreateAlbum, "field 'tvCreateAlbum'", TextView.class);
    tvCreateAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumManageActivity target = this.target;
    // A second unbind on the same binding throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewState = null;
    target.refreshLayout = null;
    target.tvCreateAlbum = null;

    tvCreateAlbumView.setOnClickListener(null);
    tvCreateAlbumView = null;

    super.unbind();
  }
}
