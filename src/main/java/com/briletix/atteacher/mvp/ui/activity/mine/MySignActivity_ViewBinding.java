/*
 * Binds an edit text, a count text and the title-bar save text into the activity, and routes the
 * save tap to onViewClicked. The constructor runs the base binding first; unbind nulls the three
 * fields, removes the save listener and then unbinds the base.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * Binds MySignActivity's views and routes its taps to onViewClicked; unbind clears them.
 */
public class MySignActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private MySignActivity target;

  /**
   * Kept so unbind can detach the listener after the activity field is cleared.
   */
  private View tvActivityTitleSaveView;

  @UiThread
  public MySignActivity_ViewBinding(MySignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySignActivity_ViewBinding(final MySignActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSign = Utils.findRequiredViewAsType(source, R.id.etSign, "field 'etSign'", EditText.class);
    // castView throws IllegalStateException if the view under this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_activity_title_save, "field 'tvActivityTitleSave' and method 'onViewClicked'");
    target.tvActivityTitleSave = Utils.castView(view, R.id.tv_activity_title_save, "field 'tvActivityTitleSave'", TextView.class);
    tvActivityTitleSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up after the save view; the order has no effect, since each lookup only reads source.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MySignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, since target is null from here on.
    this.target = null;

    target.etSign = null;
    target.tvActivityTitleSave = null;
    target.tvNum = null;

    tvActivityTitleSaveView.setOnClickListener(null);
    tvActivityTitleSaveView = null;

    // The base binding unbinds last, so its views stay bound until this class has released its
    // own.
    super.unbind();
  }
}
