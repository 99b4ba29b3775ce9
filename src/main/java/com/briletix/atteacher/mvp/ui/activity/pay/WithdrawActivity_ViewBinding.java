/*
 * Connects WithdrawActivity to its layout: the constructor looks up each required view under the
 * source root, stores it in the activity's fields, and gives seven views a debouncing click
 * listener that forwards to target.allClick. Every view that gets a listener is also kept in one
 * of the view... fields, so unbind can later detach that listener. unbind may run only once;
 * afterwards the activity's bound fields are null and none of the seven views has a click
 * listener.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class WithdrawActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null on unbind, which also marks
   * the bindings as cleared.
   */
  private WithdrawActivity target;

  /**
   * Each view... field holds a view that received a click listener, only so unbind can remove that
   * listener again.
   */
  private View view2131297899;

  private View view2131297890;

  private View view2131297202;

  private View view2131297169;

  private View view2131298281;

  private View view2131298288;

  private View view2131298287;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    // The base binding handles its own views before this class binds WithdrawActivity's.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.etCoin = Utils.findRequiredViewAsType(source, R.id.etCoin, "field 'etCoin'", EditText.class);
    target.tvAllCoin = Utils.findRequiredViewAsType(source, R.id.tvAllCoin, "field 'tvAllCoin'", TextView.class);
    // The view is fetched untyped first so the same object can be cast into tvSubmit and also
    // given a listener.
    View view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'allClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131297899 = view;
    // The debouncing listener ignores further clicks on any debounced view until a posted
    // re-enable runs, so a fast double tap calls allClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoney, "field 'tvMoney' and method 'allClick'");
    target.tvMoney = Utils.castView(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view2131297890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPt, "field 'ivPt' and method 'allClick'");
    target.ivPt = Utils.castView(view, R.id.ivPt, "field 'ivPt'", ImageView.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMe, "field 'ivMe' and method 'allClick'");
    target.ivMe = Utils.castView(view, R.id.ivMe, "field 'ivMe'", ImageView.class);
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvAll, tvTax and tvTitle have no field on the activity; they are only clickable, so the
    // view... field is their only reference here.
    view = Utils.findRequiredView(source, R.id.tvAll, "method 'allClick'");
    view2131298281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTax, "method 'allClick'");
    view2131298288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitle, "method 'allClick'");
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind fails here instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.ivMore = null;
    target.etCoin = null;
    target.tvAllCoin = null;
    target.tvSubmit = null;
    target.tvRate = null;
    target.tvMoney = null;
    target.tvMin = null;
    target.ivPt = null;
    target.ivMe = null;
    target.recyclerView = null;

    // Each anonymous listener holds target, so removing it stops the views from referencing the
    // activity.
    view2131297899.setOnClickListener(null);
    view2131297899 = null;
    view2131297890.setOnClickListener(null);
    view2131297890 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
    view2131298288.setOnClickListener(null);
    view2131298288 = null;
    view2131298287.setOnClickListener(null);
    view2131298287 = null;

    // The base class clears its own bindings last, after this subclass has released everything it
    // added.
    super.unbind();
  }
}
