/*
 * Centered popup that asks for a tag: blank input gets a toast and keeps the popup open, while any
 * other input is trimmed, stored in newTag, and closes the popup.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.faqs.student.R;

/**
 * 添加个人标签；保存后 newTag 为输入的标签，直接关闭时为 null。
 */
public class TagAddDialog extends CenterPopupView {
    public String newTag;

    public TagAddDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tag_add;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText et_content = findViewById(R.id.et_content);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Trimming first makes input of only spaces count as empty; for example, "  " becomes
            // "" and the popup stays open after the toast.
            String tag = et_content.getText().toString().trim();
            if (TextUtils.isEmpty(tag)) {
                ToastUtils.showShortText("标签不能为空");
                return;
            }
            newTag = tag;
            dismiss();
        });
    }
}
