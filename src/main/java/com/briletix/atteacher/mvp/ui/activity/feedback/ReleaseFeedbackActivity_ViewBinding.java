/*
 * Binds the feedback-release screen's views into the activity's fields and sends clicks on seven
 * views to its allClick method, then undoes all of it on unbind. The constructor looks each view
 * up by id under the source view, and the lookup fails if a view is missing or has the wrong type.
 * The clickable views are also kept in private fields so unbind can remove their listeners later.
 * unbind clears the activity's fields, removes the listeners and then calls the base class's
 * unbind; a second call throws.
 */
package com.briletix.atteacher.mvp.ui.activity.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class ReleaseFeedbackActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind runs; null means the bindings are already cleared, and unbind
   * uses that as its guard.
   */
  private ReleaseFeedbackActivity target;

  /**
   * These keep the clickable views themselves, including tvSubmit, llBug and llFunc, which have no
   * field on the activity, so unbind can still reach them to remove listeners.
   */
  private View tvOsView;
  private View tvDevView;
  private View tvVerView;
  private View tvFuncView;
  private View tvSubmitView;
  private View llBugView;
  private View llFuncView;

  public ReleaseFeedbackActivity_ViewBinding(ReleaseFeedbackActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseFeedbackActivity_ViewBinding(ReleaseFeedbackActivity target, View source) {
    // The base binding runs first, so its views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.ivBug = Utils.findRequiredViewAsType(source, R.id.ivBug, "field 'ivBug'", ImageView.class);
    target.ivFunc = Utils.findRequiredViewAsType(source, R.id.ivFunc, "field 'ivFunc'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // The view is fetched once without a type so that the same instance fills the typed field and
    // gets the listener; the description string is used in the error raised when the id is absent
    // or the cast fails.
    view = Utils.findRequiredView(source, R.id.tvOs, "field 'tvOs' and method 'allClick'");
    target.tvOs = Utils.castView(view, R.id.tvOs, "field 'tvOs'", TextView.class);
    tvOsView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls allClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view, so allClick must tell the seven sources apart by
        // view id.
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDev, "field 'tvDev' and method 'allClick'");
    target.tvDev = Utils.castView(view, R.id.tvDev, "field 'tvDev'", TextView.class);
    tvDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVer, "field 'tvVer' and method 'allClick'");
    target.tvVer = Utils.castView(view, R.id.tvVer, "field 'tvVer'", TextView.class);
    tvVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFunc, "field 'tvFunc' and method 'allClick'");
    target.tvFunc = Utils.castView(view, R.id.tvFunc, "field 'tvFunc'", TextView.class);
    tvFuncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    target.tvDevType = Utils.findRequiredViewAsType(source, R.id.tvDevType, "field 'tvDevType'", TextView.class);
    target.tvBug = Utils.findRequiredViewAsType(source, R.id.tvBug, "field 'tvBug'", TextView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tvSuggest, "field 'tvSuggest'", TextView.class);
    target.llBugShow = Utils.findRequiredViewAsType(source, R.id.llBugShow, "field 'llBugShow'", LinearLayout.class);
    target.llFuncShow = Utils.findRequiredViewAsType(source, R.id.llFuncShow, "field 'llFuncShow'", LinearLayout.class);
    target.llDevShow = Utils.findRequiredViewAsType(source, R.id.llDevShow, "field 'llDevShow'", LinearLayout.class);
    // This id comes from the R class of the com.lxj.xpopupext library rather than the app's own R,
    // so the layout must contain a view with that library id.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvSubmit, llBug and llFunc are click targets only; no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'allClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBug, "method 'allClick'");
    llBugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFunc, "method 'allClick'");
    llFuncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled before any cleanup, so a repeated unbind throws instead
    // of running the cleanup twice.
    ReleaseFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields, because each of them is now null.
    target.ivBug = null;
    target.ivFunc = null;
    target.etContent = null;
    target.tvOs = null;
    target.tvDev = null;
    target.tvVer = null;
    target.tvFunc = null;
    target.tvDevType = null;
    target.tvBug = null;
    target.tvSuggest = null;
    target.llBugShow = null;
    target.llFuncShow = null;
    target.llDevShow = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous handlers, each of which holds a reference to the
    // activity.
    tvOsView.setOnClickListener(null);
    tvOsView = null;
    tvDevView.setOnClickListener(null);
    tvDevView = null;
    tvVerView.setOnClickListener(null);
    tvVerView = null;
    tvFuncView.setOnClickListener(null);
    tvFuncView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llBugView.setOnClickListener(null);
    llBugView = null;
    llFuncView.setOnClickListener(null);
    llFuncView = null;

    // The base unbind runs last, after this class has finished its own cleanup.
    super.unbind();
  }
}
