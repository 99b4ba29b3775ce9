/*
 * A bottom sheet for sharing a video to WeChat and, for the viewer's own video, deleting it. A
 * share tap first fetches share data for the video from the server. It then builds ShareSDK
 * parameters for either a Moments web page or a WeChat mini program and hands them to the
 * platform. A successful share shows a toast and closes the dialog, while errors and cancels are
 * only logged. The delete row is wired only when isMy is true and hidden otherwise, and show()
 * slides the visible rows up one after another, so the animated row count has to match that
 * choice.
 */
package com.company.business.video.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.company.business.video.R;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.company.business.video.api.data.VideoGetShare;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.mob.MobSDK;

import java.util.HashMap;

public class VideoShareDialog extends Dialog {

    public interface ShareCallback {
        void onDelVideo(VideoSourceData video);
    }

    private VideoSourceData mVideoItem;

    private ShareCallback mCallback;

    /**
     * Created along with the dialog, so its posted animation tasks run on the looper of the thread
     * that built it.
     */
    private Handler mHandler = new Handler();

    private LinearLayout linearLayout;
    private View view;

    /**
     * True when the video belongs to the current user; it decides both whether the delete row
     * works and how many rows showAnimation animates.
     */
    private boolean isMy;

    LinearLayout llDel;

    public static void showShareDialog(Context context, VideoSourceData video, boolean isMy,ShareCallback callback) {
        VideoShareDialog dialog = new VideoShareDialog(context, video, isMy, callback);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public VideoShareDialog(Context context, VideoSourceData video, boolean isMy, ShareCallback callback) {
        super(context, R.style.BottomDialogStyle);
        mVideoItem = video;
        mCallback = callback;
        this.isMy = isMy;
        init(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_video_share);
        linearLayout = findViewById(R.id.ll_all);
        findViewById(R.id.ll_share_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 selects WeChat Moments; code 2 selects a mini program share through
                // WeChat.
                onVideoShare(0);
            }
        });

        findViewById(R.id.ll_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoShare(2);
            }
        });

        llDel = findViewById(R.id.ll_del);

        if (isMy) {
            llDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onVideoDel();
                }
            });
        } else {
            // GONE removes the row from the layout, which is why showAnimation then animates only
            // two children.
            llDel.setVisibility(View.GONE);
        }

        findViewById(R.id.btn_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void onVideoShare(int code) {
        // Sends module "85", the video id and the current user id; showShare runs only on success,
        // with the code of the tapped row.
        RxHttp.post("app3/article/getShare")
                .addParams("module", "85")
                .addParams("id", String.valueOf(mVideoItem.getId()))
                .addParams("stuId", UIVideoAgent.getInstance().getUserId())
                .setLoadingView(getContext(), "正在分享")
                .execute(VideoGetShare.class, new ResponseDataCallback<VideoGetShare>() {
                    @Override
                    public void onSuccess(VideoGetShare data) {
                        showShare(data, code);
                    }
                });
    }

    private void showShare(VideoGetShare videoGetShare, int code) {

        String picurl = "";
        // A null cover stays null, and a cover that already starts with http is used as is. Any
        // other value is treated as a path and prefixed with the resource host.
        if (videoGetShare.getCover() == null) {
            picurl = null;
        } else {
            if (videoGetShare.getCover().startsWith("http") || videoGetShare.getCover().startsWith("https")) {
                picurl = videoGetShare.getCover();
            } else {
                picurl = "https://res.example" + videoGetShare.getCover();
            }
        }


        // Reports the privacy-policy grant to MobSDK as accepted before the share starts.
        MobSDK.submitPolicyGrantResult(true, null);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(videoGetShare.getTitle());
        sp.setText(videoGetShare.getDes());
        sp.setImageUrl(picurl);
        // Code 2 shares a mini program whose path and url are both the mini link. Code 0 uses the
        // Moments link as a web page. Any other code would use the plain link as a web page.
        if (code == 2) {    //微信小程序
            sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
            sp.setWxPath(videoGetShare.getMiniLink());
            sp.setUrl(videoGetShare.getMiniLink());
            sp.setWxMiniProgramType(0);
        } else {
            if (code == 0) {    //朋友圈
                sp.setUrl(videoGetShare.getMomentsLink());
                sp.setShareType(Platform.SHARE_WEBPAGE);
            } else {    //微信好友
                sp.setUrl(videoGetShare.getLink());
                sp.setShareType(Platform.SHARE_WEBPAGE);
            }
        }
        // Only code 0 goes to the Moments platform; every other code, including the mini program,
        // goes to the WeChat friends platform.
        Platform wechat = ShareSDK.getPlatform(code == 0 ? WechatMoments.NAME : Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");
               ToastUtils.show(getContext(), "分享成功");
               // Only a completed share closes the dialog; the error and cancel handlers below
               // just log, which leaves the dialog open for another try.
               dismiss();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败"+throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  分享失败"+throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ---->  分享取消");
            }
        });
        wechat.share(sp);
    }

    private void onVideoDel() {
        // This request also sends the current user id. On success it shows a toast, tells the
        // callback, dismisses the dialog and notifies the agent, in that order.
        RxHttp.post("app3/vod/submitDelVod")
                .addParams("id", String.valueOf(mVideoItem.getId()))
                .addParams("stuId", UIVideoAgent.getInstance().getUserId())
                .setLoadingView(getContext(), "正在删除")
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String video) {
                        ToastUtils.show(getContext(), "删除成功");
                        if (mCallback != null) {
                            mCallback.onDelVideo(mVideoItem);
                        }
                        dismiss();
                        UIVideoAgent.getInstance().onVideoDel(mVideoItem);
                    }
                });
    }


    @Override
    public void show() {
        // The window is shown first, so the rows exist on screen before their animation is set up.
        super.show();
        showAnimation();
    }

    /**
     * @description 弹出动画
     */
    private void showAnimation() {
        try {
            int count;
            // Three rows are animated when the delete row is visible and two when it is gone,
            // matching the choice made in init.
            if (isMy) {
                count = 3;
            } else {
                count = 2;
            }
            for (int i = 0; i < count; i++) {
                // Each row is hidden now and revealed after 100 + 50·i ms, so the rows appear at
                // 100, 150 and 200 ms.
                View child = linearLayout.getChildAt(i);
                child.setVisibility(View.INVISIBLE);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        child.setVisibility(View.VISIBLE);
                        // The row starts 600 px below its place and moves up to 0 over 400 ms. The
                        // BottomShareAnimator set as the evaluator computes the in-between values
                        // and carries its own 150 ms duration.
                        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                        fadeAnim.setDuration(400);
                        BottomShareAnimator kickAnimator = new BottomShareAnimator();
                        kickAnimator.setDuration(150);
                        fadeAnim.setEvaluator(kickAnimator);
                        fadeAnim.start();
                    }
                }, i * 50 + 100);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
