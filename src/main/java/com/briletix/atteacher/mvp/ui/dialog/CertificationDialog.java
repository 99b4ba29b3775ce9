/*
 * Shows a certification prompt as a full-width, centered dialog with cancel and certify buttons.
 * The int passed to the constructor picks the variant. A value of 2 replaces the tip text and
 * sends the certify button to IDApproveNewActivity. Any other value keeps the layout's text and
 * opens RegistActivity.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.mvp.ui.activity.approve.IDApproveNewActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.faqs.student.R;

/**
 * 认证提示弹窗
 */
public class CertificationDialog extends Dialog {

  public CertificationDialog(Context context, int type) {
    super(context, R.style.abc_dialog_alert_style);
    init(context, type);
  }

  private void init(Context context,int action) {
    View contentView = View.inflate(context, R.layout.ui_dialog_certification_content, null);
    // Only action 2 overrides the tip; any other value leaves the text defined in the layout.
    if (action==2){
      ((TextView)contentView.findViewById(R.id.tv_dialog_tips)).setText("仅通过'教师/专家'认证可开播！");
    }
    setContentView(contentView);
    // Window attributes are applied after setContentView, so the dialog spans the full width and
    // sizes its height to the content.
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    getWindow().setAttributes(params);
    //点击取消
    contentView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
    //点击认证
    contentView.findViewById(R.id.tv_dialog_certification).setOnClickListener(v -> {
      // In both branches the dialog is dismissed before the next screen is started.
      dismiss();
      if (action==2){
        ArmsUtils.startActivity(IDApproveNewActivity.class);
      }else{
        ArmsUtils.startActivity(RegistActivity.class);
      }
    });
  }
}
