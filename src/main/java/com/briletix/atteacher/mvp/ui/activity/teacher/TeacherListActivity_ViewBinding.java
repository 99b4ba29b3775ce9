/*
 * Looks up TeacherListActivity's views under a root view and stores them in the activity's fields.
 * These are a mask view, a status view, two dropdown buttons with their column lists, the teacher
 * list and its refresh layout. No click handlers are set, so unbind only nulls the fields, once,
 * before the base binding clears its own.
 */
package com.briletix.atteacher.mvp.ui.activity.teacher;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds TeacherListActivity's views; unbind clears them.
 */
public class TeacherListActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Null after unbind; a second unbind throws IllegalStateException.
   */
  private TeacherListActivity target;

  @UiThread
  public TeacherListActivity_ViewBinding(TeacherListActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherListActivity_ViewBinding(TeacherListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The mask is bound as a plain View; only its presence is checked, not its type.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    // Each typed lookup throws IllegalStateException naming the field if the id is absent or the
    // view is of another class.
    target.msvStatus = Utils.findRequiredViewAsType(source, R.id.msvStatus, "field 'msvStatus'", MultipleStatusView.class);
    target.btn_grade = Utils.findRequiredViewAsType(source, R.id.btn_grade, "field 'btn_grade'", DropdownButton.class);
    target.btn_subject = Utils.findRequiredViewAsType(source, R.id.btn_subject, "field 'btn_subject'", DropdownButton.class);
    target.lv_grade = Utils.findRequiredViewAsType(source, R.id.lv_grade, "field 'lv_grade'", DropdownColumnView.class);
    target.lv_subject = Utils.findRequiredViewAsType(source, R.id.lv_subject, "field 'lv_subject'", DropdownColumnView.class);
    target.rv_teacher_list = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rv_teacher_list'", RecyclerView.class);
    // The layout id is refresh_layout while the field is refreshLayout. The description string
    // uses the field name, so errors name the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw before any field is touched.
    this.target = null;

    target.mask = null;
    target.msvStatus = null;
    target.btn_grade = null;
    target.btn_subject = null;
    target.lv_grade = null;
    target.lv_subject = null;
    target.rv_teacher_list = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
