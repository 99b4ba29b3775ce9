/*
 * A dialog without a title that closes on an outside touch and places itself by screen mode. In
 * full screen it is a right-hand panel half the screen wide; otherwise it is a bottom sheet.
 */
package com.aliyun.vodplayerview.view.choice;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;

/**
 * 更多设置对话框：全屏时贴在右侧，小屏时贴在底部
 */
public class AlivcShowMoreDialog extends Dialog {

    public AlivcShowMoreDialog(Activity activity, AliyunScreenMode screenMode) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        // Layout is applied in the constructor; call setLayoutBySreenMode again after a mode
        // change.
        setLayoutBySreenMode(screenMode);
    }

    /**
     * 按屏幕模式调整位置与大小
     */
    public void setLayoutBySreenMode(AliyunScreenMode screenMode) {
        Window window = getWindow();
        // Without a window there is nothing to lay out.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (screenMode == AliyunScreenMode.Full) {
            params.gravity = Gravity.END;
            // Half the current display width; a 1920 px wide display gives a 960 px panel.
            params.width = getContext().getResources().getDisplayMetrics().widthPixels / 2;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(params);
    }
}
