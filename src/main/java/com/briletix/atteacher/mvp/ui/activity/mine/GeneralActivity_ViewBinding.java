/*
 * Binds the general settings screen's views to a GeneralActivity and sends clicks on four of them
 * to its single onViewClicked handler, which tells them apart by view id. The constructor looks
 * each view up by id under the given root and fills in the activity's fields. It also keeps the
 * clickable views so that unbind can later detach their listeners. unbind may run only once per
 * binding, and afterwards the activity's bound fields are null.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class GeneralActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private GeneralActivity target;

  private View rlVersionView;

  private View tvCacheView;

  private View tvWyhView;

  private View tvQqView;

  public GeneralActivity_ViewBinding(GeneralActivity target) {
    // The window's decor view is the root, so each id is searched for across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralActivity_ViewBinding(final GeneralActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // This is a required lookup, so a layout without rlVersion throws here, with the description
    // text naming the field and handler.
    view = Utils.findRequiredView(source, R.id.rlVersion, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = Utils.castView(view, R.id.rlVersion, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    // Debouncing drops a click that follows another too closely, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCache, tvWyh and tvQq are bound only for their clicks, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.tvCache, "method 'onViewClicked'");
    tvCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWyh, "method 'onViewClicked'");
    tvWyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQq, "method 'onViewClicked'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.rlVersion = null;

    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    tvCacheView.setOnClickListener(null);
    tvCacheView = null;
    tvWyhView.setOnClickListener(null);
    tvWyhView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;

    super.unbind();
  }
}
