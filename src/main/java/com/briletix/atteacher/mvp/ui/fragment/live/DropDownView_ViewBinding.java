/*
 * Binds DropDownView's RecyclerView field to the view with id rv_content and clears it again on
 * unbind.
 */
package com.briletix.atteacher.mvp.ui.fragment.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class DropDownView_ViewBinding implements Unbinder {
  private DropDownView target;

  public DropDownView_ViewBinding(DropDownView target) {
    // A popup is its own view tree, so the target also serves as the root view to search.
    this(target, target);
  }

  public DropDownView_ViewBinding(DropDownView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DropDownView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
