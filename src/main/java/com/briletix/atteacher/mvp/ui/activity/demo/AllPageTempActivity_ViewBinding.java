/*
 * Connects the views of AllPageTempActivity's layout to the activity. The tv_version text view is
 * assigned to the activity's tvVersion field. Each listed button, and the ll_version container,
 * gets a debounced click listener that passes the clicked view to target.allClick, so one handler
 * serves all of them and only the View argument tells them apart. The constructor does every
 * lookup at once and fails as soon as an id is missing from the tree. unbind must then be called
 * once, and it detaches this class's listeners before handing over to the base binding's unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.demo;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class AllPageTempActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * The activity whose field and handler are wired. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private AllPageTempActivity target;

  /**
   * Each view that received a click listener is kept in its own field so unbind can remove that
   * listener later. The constructor reuses one local variable for every lookup, so that variable
   * would only hold the last view.
   */
  private View btnXswView;
  private View btnSyncDataView;
  private View btnSyncActivityView;
  private View btnApproveView;
  private View btnUnbindView;
  private View btnExitView;
  private View btnExitAppView;
  private View btnLocPopView;
  private View btnLocView;
  private View btnScanView;
  private View btnLoginView;
  private View btnRegistView;
  private View btnMessageView;
  private View btnPopView;
  private View btnCouponView;
  private View btn101View;
  private View btn102View;
  private View btn103View;
  private View btn131View;
  private View btn132View;
  private View btnTeacherCommentView;
  private View btnTeacherDetailView;
  private View btnStudentDetailView;
  private View btnOrderTeacherView;
  private View btnOrderStudentView;
  private View btnOrderPayView;
  private View btnOrderGoodsView;
  private View btnSearchView;
  private View llVersionView;

  /**
   * Uses the window's decor view as the search root. That only works once the activity's content
   * view has been set; before that the required ids are absent and the lookups throw.
   */
  public AllPageTempActivity_ViewBinding(AllPageTempActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view given as source, and every lookup below searches only that
   * subtree.
   */
  public AllPageTempActivity_ViewBinding(AllPageTempActivity target, View source) {
    // Lets the base binding run first; Java requires this call before any other statement in the
    // constructor.
    super(target, source);

    // Kept so unbind can reach the activity's field and can detect a repeated call.
    this.target = target;

    // Throws if tv_version is missing or is not a TextView. The quoted text names the field in
    // that error message.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // Same required lookup, but untyped, since only setOnClickListener is needed. The description
    // names allClick as the binding that needed this view.
    view = Utils.findRequiredView(source, R.id.btn_xsw, "method 'allClick'");
    btnXswView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled after the
    // previous one, so a fast double tap reaches allClick once. The anonymous listener captures
    // target, which is why unbind has to clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and it is the only thing that tells allClick which of the bound
        // views fired.
        target.allClick(p0);
      }
    });
    // Every remaining block repeats the same three steps: a required lookup, storing the view in
    // its matching field, and attaching a listener that forwards to allClick. Adding a button
    // means adding a block here and the matching release in unbind.
    view = Utils.findRequiredView(source, R.id.btn_sync_data, "method 'allClick'");
    btnSyncDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sync_activity, "method 'allClick'");
    btnSyncActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_approve, "method 'allClick'");
    btnApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unbind, "method 'allClick'");
    btnUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'allClick'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_app, "method 'allClick'");
    btnExitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loc_pop, "method 'allClick'");
    btnLocPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loc, "method 'allClick'");
    btnLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'allClick'");
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'allClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "method 'allClick'");
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'allClick'");
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop, "method 'allClick'");
    btnPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coupon, "method 'allClick'");
    btnCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_10_1, "method 'allClick'");
    btn101View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_10_2, "method 'allClick'");
    btn102View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_10_3, "method 'allClick'");
    btn103View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_13_1, "method 'allClick'");
    btn131View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_13_2, "method 'allClick'");
    btn132View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_teacher_comment, "method 'allClick'");
    btnTeacherCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_teacher_detail, "method 'allClick'");
    btnTeacherDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_student_detail, "method 'allClick'");
    btnStudentDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_teacher, "method 'allClick'");
    btnOrderTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_student, "method 'allClick'");
    btnOrderStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_pay, "method 'allClick'");
    btnOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_goods, "method 'allClick'");
    btnOrderGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'allClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // ll_version is bound as a click source, separately from tv_version, which is bound only as a
    // field. This class gives the text view no listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'allClick'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up and must be called at most once per instance.
   */
  @Override
  public void unbind() {
    AllPageTempActivity target = this.target;
    // A second call finds target already null and throws here, before it can call
    // setOnClickListener on fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so this object no longer reaches the activity; the local
    // copy is still used to clear the activity's field.
    this.target = null;

    // Drops the activity's reference to the bound text view.
    target.tvVersion = null;

    // Removing the listener breaks the view's hold on the anonymous listener and, through it, on
    // the activity. Nulling the field then drops this object's hold on the view.
    btnXswView.setOnClickListener(null);
    btnXswView = null;
    btnSyncDataView.setOnClickListener(null);
    btnSyncDataView = null;
    btnSyncActivityView.setOnClickListener(null);
    btnSyncActivityView = null;
    btnApproveView.setOnClickListener(null);
    btnApproveView = null;
    btnUnbindView.setOnClickListener(null);
    btnUnbindView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnExitAppView.setOnClickListener(null);
    btnExitAppView = null;
    btnLocPopView.setOnClickListener(null);
    btnLocPopView = null;
    btnLocView.setOnClickListener(null);
    btnLocView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    btnPopView.setOnClickListener(null);
    btnPopView = null;
    btnCouponView.setOnClickListener(null);
    btnCouponView = null;
    btn101View.setOnClickListener(null);
    btn101View = null;
    btn102View.setOnClickListener(null);
    btn102View = null;
    btn103View.setOnClickListener(null);
    btn103View = null;
    btn131View.setOnClickListener(null);
    btn131View = null;
    btn132View.setOnClickListener(null);
    btn132View = null;
    btnTeacherCommentView.setOnClickListener(null);
    btnTeacherCommentView = null;
    btnTeacherDetailView.setOnClickListener(null);
    btnTeacherDetailView = null;
    btnStudentDetailView.setOnClickListener(null);
    btnStudentDetailView = null;
    btnOrderTeacherView.setOnClickListener(null);
    btnOrderTeacherView = null;
    btnOrderStudentView.setOnClickListener(null);
    btnOrderStudentView = null;
    btnOrderPayView.setOnClickListener(null);
    btnOrderPayView = null;
    btnOrderGoodsView.setOnClickListener(null);
    btnOrderGoodsView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;

    // Called last so the base binding releases its own bindings after this class's; skipping it
    // would leave those in place.
    super.unbind();
  }
}
