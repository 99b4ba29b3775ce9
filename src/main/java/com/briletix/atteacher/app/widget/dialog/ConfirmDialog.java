/*
 * Holds the dialog's text and listener in plain fields that the factories fill before showing, and
 * turns every way of closing it into one boolean for the listener. single reuses create and only
 * adds the flag that hides the cancel side. onCreateView applies the fields when the view is
 * inflated and wires both buttons to answer. The framework calls onCancel for closes that come
 * from neither button.
 */
package com.briletix.atteacher.app.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.briletix.faqs.student.R;

/**
 * Question with cancel and confirm (or confirm only), as a dialog fragment; the listener hears
 * which was pressed, and back or an outside tap counts as cancel.
 */
public class ConfirmDialog extends DialogFragment {

    /**
     * confirm is true only for the confirm button; the cancel button and a cancelled dialog both
     * pass false.
     */
    public interface DialogClickListener {
        void onClick(boolean confirm);
    }

    private String content;
    private String cancelText;
    private String confirmText;
    /**
     * Set only by single(); hides the cancel button and the line2 divider.
     */
    private boolean isSingle;
    /**
     * May be null; each callback checks it before calling.
     */
    private DialogClickListener listener;

    public static ConfirmDialog create(String msg, String cancelText, String confirmText, DialogClickListener listener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.content = msg;
        dialog.cancelText = cancelText;
        dialog.confirmText = confirmText;
        dialog.listener = listener;
        return dialog;
    }

    /** Confirm button only. */
    public static ConfirmDialog single(String msg, DialogClickListener listener) {
        // Null texts leave both buttons with the layout's own labels, since onCreateView overrides
        // only non-empty strings.
        ConfirmDialog dialog = create(msg, null, null, listener);
        dialog.isSingle = true;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_confirm, container, false);
        TextView tvCancel = view.findViewById(R.id.tv_dialog_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_dialog_confirm);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        // TextUtils.isEmpty is true for both null and "", so either keeps the label from the
        // layout.
        if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
        tvCancel.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.line2).setVisibility(isSingle ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(v -> answer(false));
        tvConfirm.setOnClickListener(v -> answer(true));
        return view;
    }

    /**
     * Notifies first, then dismisses. A dismiss does not run onCancel, so a button press reports
     * exactly once. The state-loss variant still dismisses after the host has saved its state.
     */
    private void answer(boolean confirm) {
        if (listener != null) listener.onClick(confirm);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The dialog is already closing on this path, so there is no dismiss here, only the false
        // report.
        if (listener != null) listener.onClick(false);
    }
}
