/*
 * Builds a small confirm/cancel dialog from a custom layout. The Builder collects the text, button
 * labels, listeners and cancelability. On first use, show creates the Dialog, fills the layout and
 * sizes the window, and later calls reuse it.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.briletix.faqs.student.R;

/**
 * 通用提示对话框
 */
public class LiveDialog {

    /**
     * One Builder owns at most one Dialog, and settings changed after the first show are not
     * applied to it.
     */
    public static class Builder {
        private Context context;
        private Dialog dialog;

        private DialogInterface.OnClickListener concelListener;
        private DialogInterface.OnClickListener confirmListener;

        private String content;

        private String concalText;
        private String confirmText;

        /**
         * Applies both to the back key and to touches outside the dialog.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(String btnText, DialogInterface.OnClickListener onClickListener) {
            this.concalText = btnText;
            this.concelListener = onClickListener;
            return this;
        }

        public Builder setOnConfirmListener(String btnText, DialogInterface.OnClickListener onClickListener) {
            this.confirmText = btnText;
            this.confirmListener = onClickListener;
            return this;
        }

        public void show() {
            create().show();
        }

        private Dialog create() {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.setCanceledOnTouchOutside(cancelable);
                dialog.setCancelable(cancelable);
                setAlertDialogView(dialog);
            }
            return dialog;
        }

        private View setAlertDialogView(Dialog dialog) {
            // 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
            View layout = View.inflate(context, R.layout.live_dialog_alert, null);
            // 找到视图
            TextView tvContentView = (TextView) layout.findViewById(R.id.tv_dialog_content);
            TextView tvCancelView = (TextView) layout.findViewById(R.id.tv_dialog_cancel);
            TextView tvConfirmView = (TextView) layout.findViewById(R.id.tv_dialog_confirm);
            // 设置文本
            if (content != null) {
                tvContentView.setText(content);
            }
            // A null label keeps the text defined in the layout.
            if (concalText != null) {
                tvCancelView.setText(concalText);
            }
            if (confirmText != null) {
                tvConfirmView.setText(confirmText);
            }
            // 定义事件
            tvCancelView.setOnClickListener(v -> {
                // With no cancel listener the button only dismisses; with one, the listener must
                // dismiss the dialog itself if it should close.
                if (concelListener == null) {
                    dialog.dismiss();
                } else {
                    // 0 and 1 are passed as the which argument so one listener can tell the two
                    // buttons apart.
                    concelListener.onClick(dialog, 0);
                }
            });
            tvConfirmView.setOnClickListener(v -> {
                // With no confirm listener the button does nothing and the dialog stays open.
                if (confirmListener != null) {
                    confirmListener.onClick(dialog, 1);
                }
            });
            dialog.setContentView(layout);

            // The window is adjusted after setContentView, and a transparent background drawable
            // removes the default frame.
            Window window = dialog.getWindow();
            // 消除边框
            window.setBackgroundDrawable(new ColorDrawable(0));
            // 设置窗口大小
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width comes from a dimension resource converted to pixels, height wraps the content,
            // and 0.6 dims what lies behind the dialog.
            lp.width = (int) context.getResources().getDimension(R.dimen.dp_235);
            lp.dimAmount = 0.6f;
            window.setAttributes(lp);
            return layout;
        }
    }

}
