/*
 * Shows a title and a message in one text view, with optional custom button labels, and records in
 * isSubmit whether confirm closed the popup. The constructors only store the strings. onCreate
 * builds the text and wires both buttons, so none of it takes effect until the popup library runs
 * onCreate.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.briletix.faqs.student.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered question with cancel and confirm. Either button closes it; isSubmit tells the
 * dismiss callback which one was pressed.
 */
public class CommonDialog extends CenterPopupView {
    /** True once confirm was pressed. */
    public boolean isSubmit;
    /**
     * Any of these may be null. onCreate then leaves out the title, shows no message, or keeps the
     * layout's own button label.
     */
    private final String title;
    private final String content;
    private final String cancelText;
    private final String confirmText;

    public CommonDialog(Context context, String content) {
        this(context, null, content, null, null);
    }

    public CommonDialog(Context context, String title, String content) {
        this(context, title, content, null, null);
    }

    public CommonDialog(Context context, String title, String content, String cancelText, String confirmText) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(title)) {
            // The bold span covers only the title because SPAN_EXCLUSIVE_EXCLUSIVE does not grow
            // with later appends. For example, title "Note" and content "Delete?" give
            // "Note\n\nDelete?" with only "Note" bold.
            text.append(title, new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append("\n\n");
        }
        if (content != null) text.append(content);
        ((TextView) findViewById(R.id.tv_content)).setText(text);
        TextView cancel = findViewById(R.id.tv_dialog_cancel);
        TextView confirm = findViewById(R.id.tv_dialog_confirm);
        // Empty or null labels keep whatever text the layout gives each button.
        if (!TextUtils.isEmpty(cancelText)) cancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) confirm.setText(confirmText);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            // Set before dismiss so the dismiss callback already sees true. Nothing in this class
            // sets it back to false.
            isSubmit = true;
            dismiss();
        });
    }
}
