/*
 * Centered popup that lets the user pick one or more complaint categories from a tag flow layout
 * and reports them as one comma-joined string. onCreate binds the views, then fills the layout
 * with twelve fixed labels through a TagAdapter. On submit, dealPick reads the selected positions,
 * maps each back to its label in tags, and passes the result to the listener before the popup
 * closes. Cancel just closes the popup.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ComplainPickTypeDialog extends CenterPopupView {
  public interface OnPickTypeListener {
    void pickTypeListener(String type);
  }

  /**
   * Labels indexed by tag position. Selected positions from the flow layout are looked up here, so
   * this list must stay in the same order as the adapter's data.
   */
  List<String> tags = new ArrayList<>();
  @BindView(R.id.tagType)
  TagFlowLayout mFlowLayout;
  TagAdapter tagAdapter;
  @BindView(R.id.tvCancel)
  TextView tvCancel;
  @BindView(R.id.tvSubmit)
  TextView tvSubmit;

  OnPickTypeListener mListener;

  public ComplainPickTypeDialog(Context context) {
    super(context);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_complain_pick_type;
  }


  /**
   * Appends to tags rather than replacing it, so every call adds the twelve labels again.
   */
  private void initTag() {
    tags.add("血腥暴力");
    tags.add("色情裸露");
    tags.add("赌博信息");
    tags.add("欺诈/诈骗");
    tags.add("诱导行为");
    tags.add("虚假信息");
    tags.add("骚扰行为");
    tags.add("侵权行为");
    tags.add("违法犯罪");
    tags.add("标题党/营销号");
    tags.add("学术错误");
    tags.add("其它");
    tagAdapter = new TagAdapter<String>(tags) {
      @Override
      public View getView(FlowLayout parent, int position, String text) {
        // Inflates each tag with the hosting Activity's inflater, so the popup's context must be
        // an Activity or this cast throws ClassCastException.
        TextView tv = (TextView) ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_complain_tag,
                mFlowLayout, false);
        tv.setText(text);
        return tv;
      }
    };
    mFlowLayout.setAdapter(tagAdapter);
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    ButterKnife.bind(this);
    initTag();
  }

  @Override
  protected int getMaxWidth() {
    return super.getMaxWidth();
  }

  @Override
  protected int getMaxHeight() {
    return super.getMaxHeight();
  }

  @Override
  protected PopupAnimator getPopupAnimator() {
    return super.getPopupAnimator();
  }

  @Override
  protected int getPopupWidth() {
    return 0;
  }

  @Override
  protected int getPopupHeight() {
    return 0;
  }

  @OnClick({R.id.tvSubmit, R.id.tvCancel})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvCancel:
        dismiss();
        break;
      case R.id.tvSubmit:
        dealPick();
        dismiss();
    }
  }

  private void dealPick() {
    // With no listener set, the selection is not read at all.
    if (mListener != null) {
      StringBuffer sb = new StringBuffer();
      // The labels appear in the result in the order this set yields its positions.
      Set<Integer> sets = mFlowLayout.getSelectedList();
      for (Integer pos : sets) {
        String tag = tags.get(pos);
        if (!TextUtils.isEmpty(tag)) {
          // Each label gets a trailing comma; the last comma is trimmed below.
          sb.append(tag + ",");
        }
      }
      // Example: if the set yields positions 0 then 2, the buffer holds "血腥暴力,赌博信息," and the
      // trimmed result is "血腥暴力,赌博信息". With nothing selected, the result is the empty string.
      mListener.pickTypeListener(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString());
    }
  }

  public void setOnPickTypeListener(OnPickTypeListener listener) {
    this.mListener = listener;
  }
}
