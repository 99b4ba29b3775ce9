/*
 * Connects BasicInfoPagerFragment's annotated fields to the views of an inflated layout, and
 * clears them again. The constructor looks up each view by id and assigns it to the target. unbind
 * nulls every field so the fragment no longer holds the views, and it may run only once.
 */
package com.briletix.atteacher.mvp.ui.fragment.approve;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class BasicInfoPagerFragment_ViewBinding implements Unbinder {
  private BasicInfoPagerFragment target;

  @UiThread
  public BasicInfoPagerFragment_ViewBinding(BasicInfoPagerFragment target, View source) {
    this.target = target;

    // Required views throw if missing or of the wrong type; rv_subject and rv_prove are optional
    // and may stay null.
    target.et_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nick_name'", EditText.class);
    target.rg_rank = Utils.findRequiredViewAsType(source, R.id.rg_rank, "field 'rg_rank'", RadioGroup.class);
    target.rg_grade = Utils.findRequiredViewAsType(source, R.id.rg_grade, "field 'rg_grade'", RadioGroup.class);
    target.rv_subject = Utils.findOptionalViewAsType(source, R.id.rv_subject, "field 'rv_subject'", RecyclerView.class);
    target.rv_prove = Utils.findOptionalViewAsType(source, R.id.rv_prove, "field 'rv_prove'", RecyclerView.class);
    // The six radio buttons form one list, with any null entries filtered out.
    target.radios = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rb_edu, "field 'radios'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rb_stu, "field 'radios'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'radios'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rb_little, "field 'radios'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'radios'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rb_high, "field 'radios'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoPagerFragment target = this.target;
    // A second unbind fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_nick_name = null;
    target.rg_rank = null;
    target.rg_grade = null;
    target.rv_subject = null;
    target.rv_prove = null;
    target.radios = null;
  }
}
