/*
 * Connects CourseDetailActivity's view fields to the views in its layout and routes taps on the
 * more row and the buy button to allClick. The constructor looks up each id under the given root
 * view and casts it to the field's type, keeping the two clickable views so unbind can detach
 * their listeners. unbind clears every field and listener and then lets the base binding clear its
 * own.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.viewPager.base.AllenBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Holds the activity only between construction and unbind; target becomes null at unbind, which is
 * how a second unbind is detected.
 */
public class CourseDetailActivity_ViewBinding extends AllenBaseActivity_ViewBinding {
  private CourseDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View llMoreView;

  private View btnBuyView;

  /**
   * Uses the window's decor view as the root, so every view in the activity's content can be
   * found.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or of
    // another type, so layout and field must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The description names both the field and the method, because this one view serves both; it
    // is looked up once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'allClick'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has
    // finished being handled, on top of FastClickUtil inside allClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.svScroll, "field 'svScroll'", NestedScrollView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPlat = Utils.findRequiredViewAsType(source, R.id.tv_plat, "field 'tvPlat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'allClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.llBottomBuy = Utils.findRequiredViewAsType(source, R.id.ll_bottom_buy, "field 'llBottomBuy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind throws instead of failing on the nulled fields and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTip = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvHour = null;
    target.tvTime = null;
    target.rvContent = null;
    target.llMore = null;
    target.svScroll = null;
    target.tvPrice = null;
    target.tvPlat = null;
    target.btnBuy = null;
    target.llBottomBuy = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // activity through them.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
