/*
 * Connects MarkResultActivity to its layout. After the parent binding's lookups, the constructor
 * finds each annotated view in the given root and stores it in the activity's field. It also
 * attaches click and touch handlers that forward to allClick and onTouch. The more link and the
 * listen icon are kept here so unbind can detach their listeners. unbind clears every field and
 * listener, then lets the parent unbind; a second call throws.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class MarkResultActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Set while bound and null after unbind, which is how a repeated unbind is detected.
   */
  private MarkResultActivity target;

  private View tvMoreView;

  private View ivListenView;

  @UiThread
  public MarkResultActivity_ViewBinding(MarkResultActivity target) {
    // With no root given, the activity's window decor view is searched, so its content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkResultActivity_ViewBinding(final MarkResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // Every lookup here is required: a missing id or a view of the wrong type throws instead of
    // leaving a null field.
    View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'allClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener drops clicks that arrive right after another, on top of the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvBug = Utils.findRequiredViewAsType(source, R.id.tv_bug, "field 'tvBug'", TextView.class);
    // The listen icon gets both a click and a touch listener; because onTouch returns false,
    // touches still turn into clicks.
    view = Utils.findRequiredView(source, R.id.iv_listen, "field 'ivListen', method 'allClick', and method 'onTouch'");
    target.ivListen = Utils.castView(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    ivListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.tvTry = Utils.findRequiredViewAsType(source, R.id.tv_try, "field 'tvTry'", TextView.class);
    // This id comes from another library's R class rather than the app's, so the layout must use
    // that same id.
    target.tvContent = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.progressBarAccuracy = Utils.findRequiredViewAsType(source, R.id.progress_bar_accuracy, "field 'progressBarAccuracy'", ProgressBar.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.progressBarIntegrity = Utils.findRequiredViewAsType(source, R.id.progress_bar_integrity, "field 'progressBarIntegrity'", ProgressBar.class);
    target.tvIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_integrity, "field 'tvIntegrity'", TextView.class);
    target.progressBarFluency = Utils.findRequiredViewAsType(source, R.id.progress_bar_fluency, "field 'progressBarFluency'", ProgressBar.class);
    target.tvFluency = Utils.findRequiredViewAsType(source, R.id.tv_fluency, "field 'tvFluency'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.rlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MarkResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvMore = null;
    target.tvScore = null;
    target.tvBug = null;
    target.ivListen = null;
    target.tvTry = null;
    target.tvContent = null;
    target.view = null;
    target.progressBarAccuracy = null;
    target.tvAccuracy = null;
    target.progressBarIntegrity = null;
    target.tvIntegrity = null;
    target.progressBarFluency = null;
    target.tvFluency = null;
    target.tvTip = null;
    target.llAll = null;
    target.rlRank = null;

    // The two kept views let their listeners be removed here, so the views no longer call into the
    // unbound activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivListenView.setOnClickListener(null);
    ivListenView.setOnTouchListener(null);
    ivListenView = null;

    super.unbind();
  }
}
