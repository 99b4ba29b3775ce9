/*
 * Bottom-sheet dialog that shares one content item to WeChat friends or Moments, or copies its
 * link. Each button first posts the module, id and current user id to the getShare endpoint and
 * acts only in the success callback. Sharing builds ShareSDK parameters from the returned
 * RichShareData, and a completed share is reported back through submitShare and announced as a
 * RichTextEventMessage on EventBus. Showing the dialog staggers a slide-up animation across the
 * platform buttons.
 */
package com.briletix.atteacher.mvp.ui.activity.detail.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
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
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.widget.BottomShareAnimator;
import com.company.common.retrofit.api.RouteClientAgent;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.mob.MobSDK;
import com.briletix.faqs.student.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 内容分享弹窗
 */

public class HomePageShareDialog extends Dialog {
    /**
     * Sent as-is as the module parameter; unlike the ids below, it gets no default when empty.
     */
    private final String mModuleId;//content module编号
    private final String mRelateId;//关联的id
    private final String mAuthorId;
    private final String stuId;
    private LinearLayout llSharePlatform;
    /**
     * 上下文环境
     */
    private Context mContext;
    private BasePopupView popupReportView;
    /**
     * Handler bound to the constructing thread's looper; it schedules the per-button animation
     * steps in showAnimation.
     */
    private Handler mHandler = new Handler();

    public HomePageShareDialog(Context context, String moduleId, String relateId, String authorId, String stuId) {
        super(context, R.style.BottomMoreDialogStyle);
        mModuleId = moduleId;
        // Empty or null ids become "0", so requests always carry a value; for example, relateId ""
        // is sent as id=0.
        mRelateId = TextUtils.isEmpty(relateId) ? "0" : relateId;
        mAuthorId = TextUtils.isEmpty(authorId) ? "0" : authorId;
        this.stuId =  TextUtils.isEmpty(stuId) ? "0" : stuId;
        init(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // Runs on each start: stretches the window to the full display width, wraps its height and
        // pins it to the bottom edge.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }

    private void init(Context context) {
        mContext = context;
        // The content view must be set before the findViewById calls below, or those calls find
        // nothing.
        setContentView(R.layout.dialog_homepage_share);

        // Container whose children are hidden and then animated in by showAnimation.
        llSharePlatform = findViewById(R.id.ll_all);
        findViewById(R.id.ll_share_link).setOnClickListener(v -> copyLink());  //复制链接
        // Platform code 0 selects Moments and 2 selects a friend chat; showShare branches on these
        // same values.
        findViewById(R.id.ll_share_friends).setOnClickListener(v -> gotoShare(0)); //微信朋友圈
        findViewById(R.id.ll_share_wechat).setOnClickListener(v -> gotoShare(2)); //微信朋友
        findViewById(R.id.btn_share_cancel).setOnClickListener(v -> dismiss());  //取消
    }

    /**
     * Share data is fetched again on every tap, and showShare runs only from the success callback,
     * so a failed request shares nothing.
     */
    private void gotoShare(int platform) {
        RxHttp.post("app3/article/getShare")
                .addParams("module", mModuleId)
                .addParams("id", mRelateId)
                .addParams("stuId", UIVideoAgent.getInstance().getUserId())
                .setLoadingView(getContext(), "正在分享")
                .execute(RichShareData.class, new ResponseDataCallback<RichShareData>() {
                    @Override
                    public void onSuccess(RichShareData data) {
                        showShare(data, platform);
                    }
                });
    }

    private void showShare(RichShareData data, int platform) {
        // Reports privacy-policy consent to MobSDK before ShareSDK is used.
        MobSDK.submitPolicyGrantResult(true, null);
        // Cover paths that do not start with http get a fixed resource host prefixed, so "/a.jpg"
        // becomes host + "/a.jpg"; a null cover leaves no image.
        String imgUrl = data.getCover() != null ? data.getCover().startsWith("http") ? data.getCover() : "https://rescdn.example" + data.getCover() : null;

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(data.getTitle());
        sp.setText(data.getDes());
        sp.setImageUrl(imgUrl);
        // Code 2 shares a mini program card whose path and fallback URL are both miniLink; code 0
        // shares a Moments web page; any other value shares a friend web page with the plain link.
        if (platform == 2) {
            sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
            sp.setWxPath(data.getMiniLink());
            sp.setUrl(data.getMiniLink());
            sp.setWxMiniProgramType(0);
        } else if (platform == 0) {
            sp.setUrl(data.getMomentsLink());
            sp.setShareType(Platform.SHARE_WEBPAGE);
        } else {
            sp.setUrl(data.getLink());
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        // Only code 0 targets Moments; every other value, including 2, goes through the WeChat
        // friends platform.
        Platform plat = ShareSDK.getPlatform(platform == 0 ? WechatMoments.NAME : Wechat.NAME);
        plat.setPlatformActionListener(new PlatformActionListener() {
            // On success the share is reported to the server, EventBus subscribers are notified
            // with the relate id, and the dialog closes; errors and cancels only log and leave the
            // dialog open.
            public void onComplete(Platform sharedPlatform, int action, HashMap<String, Object> result) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");
                submitShare();
                ToastUtils.show(getContext(), "分享成功");
                EventBus.getDefault().post(RichTextEventMessage.obtainShare(mRelateId));
                dismiss();
            }

            public void onError(Platform sharedPlatform, int action, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
            }

            public void onCancel(Platform sharedPlatform, int action) {
                Log.d("ShareSDK", "onCancel ---->  分享取消");
            }
        });
        plat.share(sp);// 执行分享
    }

    /**
     * The copy is abandoned when showCertification returns true, before any request is sent.
     */
    private void copyLink() {
        // 弹窗认证检查
        if (RouteClientAgent.getInstance().showCertification(mContext, 0))
            return;

        RxHttp.post("app3/article/getShare")
                .addParams("module", mModuleId)
                .addParams("id", mRelateId)
                .addParams("stuId", UIVideoAgent.getInstance().getUserId())
                .setLoadingView(getContext(), "复制链接")
                .execute(RichShareData.class, new ResponseDataCallback<RichShareData>() {
                    @Override
                    public void onSuccess(RichShareData data) {
                        // The plain link is copied, not the Moments or mini program link.
                        copyIdToClipboard(data.getLink());
                        dismiss();
                    }
                });
    }

    /**
     * 复制一段文本进入剪贴板
     * @param text 要复制的文本
     */
    private void copyIdToClipboard(String text) {
        try {
            // A missing vibrator or any other exception in this block falls into the catch and
            // shows the failure toast instead.
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", text);
            if (cmb != null) {
                cmb.setPrimaryClip(mClipData);
            }
            ToastUtils.show(getContext(), "链接已复制到粘贴板");
        } catch (Exception e) {
            ToastUtils.show(getContext(), "复制失败，请稍后重试");
        }
    }

    /**
     * Reports a finished share: onSuccess does nothing and onFail returns true, so the outcome of
     * this call never reaches the user.
     */
    public void submitShare(){
        RxHttp.post("app3/article/submitShare")
                .addParams("module",mModuleId)
                .addParams("id",mRelateId)
                .addParams("authorId",mAuthorId)
                .addParams("stuId",UIVideoAgent.getInstance().getUserId())
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public boolean onFail(int error, String errorMsg) {
                        return true;
                    }
                });
    }

    @Override
    public void show() {
        // The dialog is shown before animating so the buttons are in the window when their
        // visibility changes.
        super.show();
        showAnimation();
    }

    /**
     * 展现从下往上的动画
     */
    private void showAnimation() {
        try {
            int viewNum = llSharePlatform.getChildCount();
            for (int i = 0; i < viewNum; i++) {
                final View child = llSharePlatform.getChildAt(i);
                // Each child is hidden at once and revealed later, so none appears in its final
                // spot before its turn.
                child.setVisibility(View.INVISIBLE);
                // The delay grows by 50 ms per child from 100 ms; for example, children 0, 1 and 2
                // start at 100, 150 and 200 ms.
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        child.setVisibility(View.VISIBLE);
                        // Slides the child up from 600 px below its place over 400 ms, with
                        // BottomShareAnimator as the evaluator for the bounce.
                        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                        fadeAnim.setDuration(400);

                        //bounce动画效果
                        BottomShareAnimator kickAnimator = new BottomShareAnimator();
                        kickAnimator.setDuration(150);
                        fadeAnim.setEvaluator(kickAnimator);

                        fadeAnim.start();
                    }
                }, (50 * i + 100));
            }
        } catch (Exception e) {
            // A failure here is only logged, and the dialog stays shown.
            e.printStackTrace();
        }
    }
}
