/*
 * Binds LiveOutlineDialog's views for ButterKnife. The constructor fills the list, status, refresh
 * and close fields from the source view and sends debounced close taps to allClick. unbind clears
 * those fields and the close listener, and it throws if called a second time.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.faqs.student.R;

public class LiveOutlineDialog_ViewBinding implements Unbinder {
  private LiveOutlineDialog target;

  private View btnCloseView;

  public LiveOutlineDialog_ViewBinding(LiveOutlineDialog target) {
    // The dialog is used as both the target and the root that is searched for the ids.
    this(target, target);
  }

  public LiveOutlineDialog_ViewBinding(final LiveOutlineDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type, so the layout must define all four ids.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'allClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    // Kept only so that unbind can detach the click listener.
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveOutlineDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.rvContent = null;
    target.msvStatus = null;
    target.refreshLayout = null;
    target.btnClose = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
