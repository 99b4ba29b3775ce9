/*
 * ButterKnife binding for MaterialManageActivity. The constructor fills the activity's tab strip
 * and pager fields by view id and routes ivUpload clicks to allClick through a debouncing
 * listener. unbind undoes all of this and calls the base unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.material;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MaterialManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MaterialManageActivity target;

  private View ivUploadView;

  public MaterialManageActivity_ViewBinding(MaterialManageActivity target) {
    // The single-argument form uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialManageActivity_ViewBinding(final MaterialManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    View view;
    // Throws if the id is missing, with a message naming allClick.
    view = Utils.findRequiredView(source, R.id.ivUpload, "method 'allClick'");
    ivUploadView = view;
    // The debouncing listener drops a click that follows too closely after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialManageActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpTabContent = null;

    ivUploadView.setOnClickListener(null);
    ivUploadView = null;

    super.unbind();
  }
}
