/*
 * Binds FaqSearchActivity's search field and result list after the base binding, and nulls both on
 * unbind before handing over to the base unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.sea;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.briletix.atteacher.viewPager.base.AllenBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds FaqSearchActivity's views; unbind clears them.
 */
public class FaqSearchActivity_ViewBinding extends AllenBaseActivity_ViewBinding {
  private FaqSearchActivity target;

  @UiThread
  public FaqSearchActivity_ViewBinding(FaqSearchActivity target) {
    // Lookups run against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqSearchActivity_ViewBinding(FaqSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaqSearchActivity target = this.target;
    // unbind can run only once; the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;

    super.unbind();
  }
}
