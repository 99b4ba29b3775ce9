/*
 * Builds a centered, non-cancelable confirmation dialog for deleting the last recorded clip, and
 * reports the user's choice through one callback. The create factory is the intended entry point:
 * it attaches the callback and sizes the window before the caller shows the dialog. The
 * constructor on its own inflates the layout and wires both buttons. Each button dismisses the
 * dialog first and then reports false for cancel or true for delete.
 */
package com.company.business.video.ui.record.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.company.business.video.R;

public class VideoRecordDeleteDialog extends Dialog {

    /**
     * Receives true when the user confirms deletion and false when they cancel; it is called after
     * the dialog has already been dismissed.
     */
    public interface Callback {
        void onDeleteLastVideoRecord(boolean isDel);
    }

    private Callback callback;

    public static VideoRecordDeleteDialog create(Context context, Callback callback) {
        VideoRecordDeleteDialog dialog = new VideoRecordDeleteDialog(context);
        dialog.setCallback(callback);
        // Back presses and outside taps cannot close it, so the dialog closes only through one of
        // the two buttons, and each of them reports a result.
        dialog.setCancelable(false);
        // Width comes from the dp_325 dimension and height wraps the content; these attributes are
        // set before show, so the first layout already uses them.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) context.getResources().getDimension(R.dimen.dp_325);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public VideoRecordDeleteDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_video_record_delete, null);
        view.findViewById(R.id.tv_video_record_delete_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (callback != null) {
                            callback.onDeleteLastVideoRecord(false);
                        }
                    }
                });
        view.findViewById(R.id.tv_video_record_delete)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (callback != null) {
                            callback.onDeleteLastVideoRecord(true);
                        }
                    }
                });
        setContentView(view);
    }

    /**
     * This setter is private, so a dialog built with the public constructor keeps a null callback,
     * and the button handlers then skip the report.
     */
    private void setCallback(Callback callback) {
        this.callback = callback;
    }

}
