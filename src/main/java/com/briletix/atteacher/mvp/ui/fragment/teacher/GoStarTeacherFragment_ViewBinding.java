/*
 * Binds GoStarTeacherFragment's recycler view field from the inflated layout through ButterKnife,
 * and clears that field again on unbind.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class GoStarTeacherFragment_ViewBinding implements Unbinder {
  private GoStarTeacherFragment target;

  public GoStarTeacherFragment_ViewBinding(GoStarTeacherFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no such view or the view has another type.
    target.rv_star_teacher = Utils.findRequiredViewAsType(source, R.id.rv_star_teacher, "field 'rv_star_teacher'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoStarTeacherFragment target = this.target;
    // unbind works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_star_teacher = null;
  }
}
