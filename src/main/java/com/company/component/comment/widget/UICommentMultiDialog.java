/*
 * Shows a bottom-anchored, full-width list of text actions with a cancel button below it, built
 * through the nested Builder. The Builder gathers the item labels and listeners, and create()
 * builds the dialog once and keeps it, so setters called after create() or show() no longer take
 * effect. Item taps report their list position to the listener, which must dismiss the dialog
 * itself; with no listener a tap only dismisses.
 */
package com.company.component.comment.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.company.component.comment.R;

import java.util.List;

public class UICommentMultiDialog extends Dialog {

    private UICommentMultiDialog(Context context, int theme, Builder builder) {
        super(context, theme);
        init(context, builder);
    }

    /**
     * The content view is set only when item labels were supplied, so a Builder without
     * setMultiContents gives a dialog with no content.
     */
    private void init(Context context, Builder builder){
        if(builder.multiContents!=null){
            initMultiDialog(context, builder);
        }
    }

    private void initMultiDialog(Context context, Builder builder){
        View contentView=View.inflate(context, R.layout.ui_dialog_multi_content, null);
        setContentView(contentView);
        // Full width, wrapped height and bottom gravity make the window sit as a sheet along the
        // bottom edge.
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity=Gravity.BOTTOM;
        getWindow().setAttributes(params);

        ListView lvDialog=contentView.findViewById(R.id.lv_dialog_content);
        TextView tvCancel=contentView.findViewById(R.id.tv_dialog_cancel);
        ArrayAdapter<String> adapter=new ArrayAdapter<>(context,
                R.layout.ui_dialog_multi_item, R.id.tv_dialog_multi_item, builder.multiContents);
        lvDialog.setAdapter(adapter);
        // The position passed on is the index into multiContents, which lets callers map it back
        // to the list they built.
        lvDialog.setOnItemClickListener((parent,view, position, id)->{
            if(builder.itemClickListener!=null){
                builder.itemClickListener.onClick(this, position);
            }else{
                dismiss();
            }
        });
        if(builder.negativeText!=null){
            tvCancel.setText(builder.negativeText);
        }
        // The cancel listener, when present, is called with 0 and is then responsible for
        // dismissing.
        tvCancel.setOnClickListener((v)->{
            if(builder.negativeListener!=null){
                builder.negativeListener.onClick(this,0);
            }else{
                dismiss();
            }
        });
    }

    public static class Builder {

        private Context context;
        /**
         * Defaults to true and controls both the back key and touches outside the window.
         */
        private boolean cancel = true;
        private String negativeText;
        private List<String> multiContents;
        private OnClickListener itemClickListener;
        private OnClickListener negativeListener;
        private UICommentMultiDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMultiContents(List<String> contents){
            this.multiContents=contents;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setItemClickListener(OnClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        /**
         * 创建 Dialog
         */
        public Dialog create() {
            // The dialog is built lazily and reused, so calling show() twice shows the same
            // instance.
            if (dialog == null) {
                buildMessageDialog();
            }
            return dialog;
        }

        public void show() {
            create().show();
        }

        private UICommentMultiDialog buildMessageDialog() {
            dialog = new UICommentMultiDialog(context, R.style.abc_dialog_alert_style, this);
            dialog.setCancelable(cancel);
            dialog.setCanceledOnTouchOutside(cancel);
            return dialog;
        }

    }
}
