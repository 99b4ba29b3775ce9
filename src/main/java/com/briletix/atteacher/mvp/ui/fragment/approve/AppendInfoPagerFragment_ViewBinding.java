/*
 * Binds AppendInfoPagerFragment's fields to the views in its inflated layout, and routes clicks on
 * four views to its onClick through debouncing listeners. The four views are the tag button, the
 * upload text, the video area and the record button. unbind undoes every field assignment and
 * listener, and may run only once.
 */
package com.briletix.atteacher.mvp.ui.fragment.approve;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.briletix.faqs.student.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AppendInfoPagerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private AppendInfoPagerFragment target;

  /**
   * Views that carry listeners are kept so unbind can detach their listeners.
   */
  private View ivTagAddView;

  private View tvUploadView;

  private View llVideoAddView;

  private View recordAddView;

  /**
   * Each findRequired call throws if its id is missing from source or has the wrong type, so the
   * layout must contain every bound view.
   */
  public AppendInfoPagerFragment_ViewBinding(final AppendInfoPagerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_tag_add, "field 'iv_tag_add' and method 'onClick'");
    target.iv_tag_add = Utils.castView(view, R.id.iv_tag_add, "field 'iv_tag_add'", ImageView.class);
    ivTagAddView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so one tap can't open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.rv_teaching = Utils.findRequiredViewAsType(source, R.id.rv_teaching, "field 'rv_teaching'", RecyclerView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvUpload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_show = Utils.findRequiredViewAsType(source, R.id.video_show, "field 'video_show'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.ll_video_add, "field 'll_video_add' and method 'onClick'");
    target.ll_video_add = Utils.castView(view, R.id.ll_video_add, "field 'll_video_add'", LinearLayout.class);
    llVideoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_sign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'et_sign'", MaterialEditText.class);
    // iv_record_add only gets a listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_record_add, "method 'onClick'");
    recordAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppendInfoPagerFragment target = this.target;
    // A second unbind call fails here instead of clearing fields on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tag_add = null;
    target.mFlowLayout = null;
    target.rv_teaching = null;
    target.scroll_view = null;
    target.tvUpload = null;
    target.video_show = null;
    target.ll_video_add = null;
    target.et_num = null;
    target.et_email = null;
    target.et_sign = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    ivTagAddView.setOnClickListener(null);
    ivTagAddView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    llVideoAddView.setOnClickListener(null);
    llVideoAddView = null;
    recordAddView.setOnClickListener(null);
    recordAddView = null;
  }
}
