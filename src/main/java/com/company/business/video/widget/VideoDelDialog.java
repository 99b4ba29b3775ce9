/*
 * A bottom sheet that offers to delete one video. init wires the delete row and the cancel button.
 * A delete tap posts the video id to the server while showing a loading indicator. On success, the
 * dialog shows a toast, tells its callback, dismisses itself and notifies the shared video agent,
 * in that order. onStart stretches the window to the full screen width, wraps its height and pins
 * it to the bottom.
 */
package com.company.business.video.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.company.business.video.R;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

public class VideoDelDialog extends Dialog {

    public interface Callback {
        /**
         * Called only after the server reports success, with the same video that was passed in.
         */
        void onDelVideo(VideoSourceData video);
    }

    private VideoSourceData mVideoItem;

    private Callback mCallback;

    public static void showDialog(Context context, VideoSourceData video, Callback callback) {
        VideoDelDialog dialog = new VideoDelDialog(context, video, callback);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public VideoDelDialog(Context context, VideoSourceData video, Callback callback) {
        super(context, R.style.BottomDialogStyle);
        mVideoItem = video;
        mCallback = callback;
        init(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Applied in onStart, after the window exists, each time the dialog starts.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_video_del);
        findViewById(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoDel();
            }
        });


        findViewById(R.id.btn_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void onVideoDel() {
        // Only onSuccess is handled here, so the dialog stays open unless the request succeeds.
        RxHttp.post("app3/vod/submitDelVod")
                .addParams("id", String.valueOf(mVideoItem.getId()))
                .setLoadingView(getContext(), "正在删除")
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String video) {
                        ToastUtils.show(getContext(), "删除成功");
                        if (mCallback != null) {
                            // The caller's callback runs before dismiss, and the agent hears of
                            // the deletion last.
                            mCallback.onDelVideo(mVideoItem);
                        }
                        dismiss();
                        UIVideoAgent.getInstance().onVideoDel(mVideoItem);
                    }
                });
    }

}
