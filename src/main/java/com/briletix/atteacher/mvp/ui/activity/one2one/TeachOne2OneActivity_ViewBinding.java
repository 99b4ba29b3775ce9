/*
 * Binds the activity's views by id to its fields and routes clicks on the three tappable views to
 * allClick, then undoes all of it in unbind. The constructor first lets the base binding handle
 * its own views, then looks up each view and fails with the given description if one is missing or
 * has the wrong type. unbind must run at most once: it clears the activity's fields, removes the
 * click listeners and then calls the base unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class TeachOne2OneActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private TeachOne2OneActivity target;

  /**
   * These three click targets are kept so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View tvMyOne2OneView;

  private View llGoTeachOne2OneView;

  private View tvSelectView;

  public TeachOne2OneActivity_ViewBinding(TeachOne2OneActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TeachOne2OneActivity_ViewBinding(final TeachOne2OneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description naming the field and method if the id is not in
    // the layout, and castView does the same if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvMyOneToOne, "field 'tvMyOne2One' and method 'allClick'");
    target.tvMyOne2One = Utils.castView(view, R.id.tvMyOneToOne, "field 'tvMyOne2One'", TextView.class);
    tvMyOne2OneView = view;
    // The debouncing listener drops rapid repeat clicks before calling allClick, which also
    // applies its own FastClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teach_go_one_2_one, "field 'llGoTeachOne2One' and method 'allClick'");
    target.llGoTeachOne2One = Utils.castView(view, R.id.ll_teach_go_one_2_one, "field 'llGoTeachOne2One'", LinearLayout.class);
    llGoTeachOne2OneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'allClick'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.viewState = Utils.findRequiredViewAsType(source, R.id.viewState, "field 'viewState'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.optionContainer = Utils.findRequiredViewAsType(source, R.id.fl_option_container, "field 'optionContainer'", FrameLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    TeachOne2OneActivity target = this.target;
    // Clearing target here makes a second unbind call throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyOne2One = null;
    target.llGoTeachOne2One = null;
    target.tvSelect = null;
    target.viewState = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.optionContainer = null;
    target.view=null;

    tvMyOne2OneView.setOnClickListener(null);
    tvMyOne2OneView = null;
    llGoTeachOne2OneView.setOnClickListener(null);
    llGoTeachOne2OneView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;

    // The base bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}
