/*
 * Connects TeamApproveActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view, assigns the six view fields, and gives five clickable views a
 * DebouncingOnClickListener that forwards to allClick. unbind reverses this, clearing fields and
 * listeners; a second call throws.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class TeamApproveActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private TeamApproveActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivTeaLCEView;

  private View llTypeView;

  private View llAddrView;

  private View llSelectView;

  private View btnSubmitView;

  public TeamApproveActivity_ViewBinding(TeamApproveActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TeamApproveActivity_ViewBinding(final TeamApproveActivity target, View source) {
    // The base binding is set up before this class's views are looked up.
    super(target, source);

    this.target = target;

    View view;
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    // ivTeaLCE is both a bound field and a click source, so it is looked up once, cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.ivTeaLCE, "field 'ivTeaLCE' and method 'allClick'");
    target.ivTeaLCE = Utils.castView(view, R.id.ivTeaLCE, "field 'ivTeaLCE'", ImageView.class);
    ivTeaLCEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // These four views only carry click listeners; all five route to the same allClick, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.llType, "method 'allClick'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddr, "method 'allClick'");
    llAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelect, "method 'allClick'");
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'allClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamApproveActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.etName = null;
    target.etNum = null;
    target.tvType = null;
    target.tvAddr = null;
    target.ivTeaLCE = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    ivTeaLCEView.setOnClickListener(null);
    ivTeaLCEView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llAddrView.setOnClickListener(null);
    llAddrView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
