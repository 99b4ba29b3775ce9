/*
 * Binds a TabInfoFragment's view fields to widgets found under a given root view and routes clicks
 * on four views to the fragment's onClick, then undoes all of it in unbind. The constructor looks
 * up eleven required views by id, casts each to its declared type and writes it straight into the
 * fragment's fields. It keeps the four clickable views in its own fields so unbind can later
 * detach their listeners. unbind may run only once, because it clears target first.
 */
package com.briletix.atteacher.mvp.ui.fragment.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.widget.cityPick.CityPickView;
import com.briletix.faqs.student.R;

public class TabInfoFragment_ViewBinding implements Unbinder {
  private TabInfoFragment target;

  /**
   * Held so unbind can remove the listener set on tvReset; the next three view fields do the same
   * for tvSubmit, tvSelect and viewSpace.
   */
  private View view7f090896;

  private View view7f0908b5;

  private View view7f0908a0;

  private View view7f090aca;

  public TabInfoFragment_ViewBinding(final TabInfoFragment target, View source) {
    this.target = target;

    View view;
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbOffice = Utils.findRequiredViewAsType(source, R.id.rbOffice, "field 'rbOffice'", RadioButton.class);
    target.rbSch = Utils.findRequiredViewAsType(source, R.id.rbSch, "field 'rbSch'", RadioButton.class);
    target.rbOrgn = Utils.findRequiredViewAsType(source, R.id.rbOrgn, "field 'rbOrgn'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rgAll, "field 'rgAll'", RadioGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerViewContent, "field 'recyclerViewContent'", RecyclerView.class);
    target.recyclerViewSelect = Utils.findRequiredViewAsType(source, R.id.recyclerViewSelect, "field 'recyclerViewSelect'", RecyclerView.class);
    // The field name differs from the layout id here: cityPick is bound from R.id.cp.
    target.cityPick = Utils.findRequiredViewAsType(source, R.id.cp, "field 'cityPick'", CityPickView.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.llDialog, "field 'llDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
    view7f090896 = view;
    // The debouncing listener calls doClick only when it is not suppressing a repeated click, so
    // rapid taps reach the fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one onClick handler, so the fragment must tell them apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    view7f0908b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelect, "method 'onClick'");
    view7f0908a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewSpace, "method 'onClick'");
    view7f090aca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabInfoFragment target = this.target;
    // target is nulled before any field is cleared, so a second unbind fails here instead of
    // acting on stale references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAll = null;
    target.rbOffice = null;
    target.rbSch = null;
    target.rbOrgn = null;
    target.rgAll = null;
    target.refreshLayout = null;
    target.msvStatus = null;
    target.recyclerViewContent = null;
    target.recyclerViewSelect = null;
    target.cityPick = null;
    target.llDialog = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    view7f090896.setOnClickListener(null);
    view7f090896 = null;
    view7f0908b5.setOnClickListener(null);
    view7f0908b5 = null;
    view7f0908a0.setOnClickListener(null);
    view7f0908a0 = null;
    view7f090aca.setOnClickListener(null);
    view7f090aca = null;
  }
}
