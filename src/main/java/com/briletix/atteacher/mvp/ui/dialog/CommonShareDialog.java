/*
 * Bottom share popup whose only wired action is the close view, which dismisses it. Its layout is
 * dialog_common_share, and clicks are bound in onCreate.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

/**
 * 通用分享弹窗
 */
public class CommonShareDialog extends BottomPopupView {
  public CommonShareDialog(Context context) {
    super(context);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_common_share;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    ButterKnife.bind(this);
  }

  @OnClick(R.id.tvClose)
  public void onClick(View view) {
    // Only tvClose is routed here, so the switch has a single case.
    switch (view.getId()) {
      case R.id.tvClose:
        dismiss();
        break;
    }
  }
}
