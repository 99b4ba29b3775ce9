/*
 * Attaches LivePreviewActivity's views. The constructor finds ivAdd, stlTab and viewPager under
 * the source view, and wires ivAdd's clicks to allClick through a debouncing listener. unbind
 * nulls the three fields and removes the ivAdd listener before calling the parent unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class LivePreviewActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private LivePreviewActivity target;

  private View ivAddView;

  public LivePreviewActivity_ViewBinding(LivePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivePreviewActivity_ViewBinding(LivePreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ivAdd is looked up once and used both as the field and as the click target. castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'allClick'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LivePreviewActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.stlTab = null;
    target.viewPager = null;

    // ivAddView is the only reference this binding keeps for removing the listener after
    // target.ivAdd has been nulled.
    ivAddView.setOnClickListener(null);
    ivAddView = null;

    super.unbind();
  }
}
