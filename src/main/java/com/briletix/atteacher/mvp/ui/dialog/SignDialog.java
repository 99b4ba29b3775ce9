/*
 * Shows a centered popup that uses the dialog_alert layout to display the given title and content,
 * and closes when its confirm button is tapped.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

/**
 * 签到成功提示：标题、奖励说明和一个关闭按钮。
 */
public class SignDialog extends CenterPopupView {
    private final String title;
    private final String content;

    public SignDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        // Only tv_sure closes the popup from this layout; title and content are final and are
        // applied once, in onCreate.
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }
}
