/*
 * Binds the views of the material upload screen into MaterialUploadActivity and forwards their
 * clicks to it. The constructor lets the base binding run first, then looks up each required view
 * in the source tree and assigns it to the matching activity field. It also attaches debounced
 * click listeners that send ivDel taps to onAllClick and tvSubmit taps to onClick. unbind reverses
 * all of this, clearing fields and listeners before the base binding releases its own.
 */
package com.briletix.atteacher.mvp.ui.activity.material;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MaterialUploadActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MaterialUploadActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the listener after that field is
   * nulled.
   */
  private View ivDelView;

  private View tvSubmitView;

  public MaterialUploadActivity_ViewBinding(MaterialUploadActivity target) {
    // The window's decor view is the search root, so every ID is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialUploadActivity_ViewBinding(final MaterialUploadActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etFind = Utils.findRequiredViewAsType(source, R.id.etFind, "field 'etFind'", EditText.class);
    // findRequiredView throws if the ID is not found, and this description string is what appears
    // in that error.
    View view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'onAllClick'");
    target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // This ID comes from the popup extension library's R class, not the app's own R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewState = Utils.findRequiredViewAsType(source, R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialUploadActivity target = this.target;
    // A second unbind fails here instead of clearing an already cleared binding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFind = null;
    target.ivDel = null;
    target.recyclerView = null;
    target.viewState = null;
    target.refreshLayout = null;
    target.tvSize = null;
    target.tvSubmit = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // The base binding is released only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
