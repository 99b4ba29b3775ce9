/*
 * A DialogFragment confirm prompt with a message, a cancel button and a confirm button, which
 * reports the user's choice as a boolean to one listener. The factory methods set fields directly
 * on a new instance, and onCreateView reads those fields when it builds the view. A button tap or
 * cancelling the dialog calls the listener, with true only for confirm. It also supplies the
 * autosize library's CustomAdapt values, so the layout scales against a design size by width or by
 * height.
 */
package com.company.business.room.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.company.business.room.R;
import com.company.business.room.util.AppUtil;

import me.jessyan.autosize.internal.CustomAdapt;

public class ConfirmDialog extends DialogFragment implements CustomAdapt, View.OnClickListener {

    /**
     * Receives true for the confirm button and false for the cancel button or a cancelled dialog.
     */
    public interface DialogClickListener {
        void onClick(boolean confirm);
    }

    private String content;
    private String cancelText;
    private String confirmText;

    protected DialogClickListener mOnClickListener;

    protected TextView tvContent;
    protected TextView tvCancel;
    protected TextView tvConfirm;

    protected View uiLine;

    /**
     * Width-based scaling is the default; the factory that takes button labels sets it to false.
     */
    private boolean isBaseOnWidth = true;
    /**
     * When true, the cancel button and its divider are hidden. Every factory here sets it to
     * false.
     */
    private boolean isSingle;

    /**
     * Sets cancelable to true, which also makes onClick dismiss the dialog after either button.
     */
    public static ConfirmDialog create(String msg, DialogClickListener onClickListener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.content = msg;
        dialog.isSingle = false;
        dialog.mOnClickListener = onClickListener;
        dialog.setCancelable(true);
        return dialog;
    }

    public static ConfirmDialog create(boolean isBaseOnWidth, String msg, DialogClickListener onClickListener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.isSingle = false;
        dialog.content = msg;
        dialog.isBaseOnWidth = isBaseOnWidth;
        dialog.mOnClickListener = onClickListener;
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Builds on the two-argument factory, then adds the button labels and switches scaling to
     * height-based.
     */
    public static ConfirmDialog create(String msg, String cancelText, String confirmText, DialogClickListener onClickListener) {
        ConfirmDialog dialog = create(msg, onClickListener);
        dialog.cancelText = cancelText;
        dialog.confirmText = confirmText;
        dialog.isBaseOnWidth = false;
        return dialog;
    }

    /**
     * Cancelling the dialog reports false, the same as the cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context activity = getContext();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new Dialog(activity, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_confirm, container, false);
        tvContent = view.findViewById(R.id.tv_content);
        tvCancel = view.findViewById(R.id.tv_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_dialog_confirm);
        uiLine = view.findViewById(R.id.line2);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvContent.setText(content);
        // A null or empty label keeps the layout's default button text.
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        tvCancel.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        uiLine.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (mOnClickListener != null) {
            if (id == R.id.tv_dialog_cancel)  {
                mOnClickListener.onClick(false);
            }
            else if (id == R.id.tv_dialog_confirm) {
                mOnClickListener.onClick(true);
            }
        }
        // Dismisses only when cancelable; a non-cancelable dialog stays open after a tap and the
        // caller must dismiss it.
        if (isCancelable()) {
            dismiss();
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }

    /**
     * The design size comes from AppUtil and is read as a width or a height according to
     * isBaseOnWidth.
     */
    @Override
    public float getSizeInDp() {
        return AppUtil.getDesignWidth(getContext());
    }
}
