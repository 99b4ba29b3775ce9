/*
 * Builds a dialog in code: a vertical, centred layout with 16 dp padding holds a spinning
 * ProgressBar above a TextView with the given message.
 */
package com.company.component.article.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈和一行提示文字
 */
public class UILoadingDialog extends Dialog {

    public UILoadingDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(message);
        layout.addView(textView);
        setContentView(layout);
        // A touch outside doesn't dismiss the dialog, but the back key still can, since cancelable
        // keeps the Dialog default.
        setCanceledOnTouchOutside(false);
    }
}
