/*
 * Bottom-sheet dialog for one rich-text item that offers WeChat friend and Moments sharing, link
 * copying and reporting the author. Sharing and copying fetch share data from getShare before they
 * act. Reporting opens a ReportDialog in an XPopup and posts the entered text to submitReport,
 * closing both popups on success. A finished share is reported to submitShare and announced on
 * EventBus, and showing the dialog animates its platform buttons in one after another.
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
import com.company.component.comment.ui.model.CommentReportData;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mob.MobSDK;
import com.briletix.atteacher.mvp.ui.dialog.ReportDialog;
import com.briletix.faqs.student.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 富文本内容分享弹窗
 */

public class RichTextShareDialog extends Dialog {
    /**
     * Author avatar and name are passed straight to ReportDialog for display; the constructor does
     * not default them.
     */
    private final String mAuthorAvatar;//举报头像
    private final String mAuthorName;//举报姓名
    private final String mModuleId;//content module编号
    private final String mRelateId;//关联的id
    private final String mAuthorId;
    private LinearLayout llSharePlatform;
    /**
     * 上下文环境
     */
    private Context mContext;
    /**
     * Report popup currently on screen; it is set when reporting opens and cleared after a
     * successful report.
     */
    private BasePopupView popupReportView;
    private Handler mHandler = new Handler();

    public RichTextShareDialog(Context context, String moduleId, String relateId, String authorId,String mAuthorAvatar,String mAuthorName) {
        super(context, R.style.BottomMoreDialogStyle);
        mModuleId = moduleId;
        // Empty ids become "0", so a missing relateId is sent as id=0 and as relateId=0.
        mRelateId = TextUtils.isEmpty(relateId) ? "0" : relateId;
        mAuthorId = TextUtils.isEmpty(authorId) ? "0" : authorId;
        this.mAuthorAvatar = mAuthorAvatar;
        this.mAuthorName = mAuthorName;
        init(context);
    }

    /**
     * Convenience entry point: builds the dialog, lets back press and outside taps cancel it, and
     * shows it, which also starts the button animation.
     */
    public static void showShareDialog(Context context, String moduleId, String relateId, String authorId,String mAuthorAvatar,String mAuthorName) {
        RichTextShareDialog dialog = new RichTextShareDialog(context, moduleId, relateId, authorId,mAuthorAvatar,mAuthorName);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // Applied on each start so the window spans the full screen width at wrap-content height
        // along the bottom.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }

    private void init(Context context) {
        mContext = context;
        // The views below are looked up in this layout, so it has to be set first.
        setContentView(R.layout.dialog_rich_text_share);

        llSharePlatform = findViewById(R.id.ll_all);
        // Codes passed to gotoShare are 2 for a friend chat and 0 for Moments.
        findViewById(R.id.ll_share_wechat).setOnClickListener(v -> gotoShare(2)); //微信朋友
        findViewById(R.id.ll_share_report).setOnClickListener(v -> submitReport()); //举报
        findViewById(R.id.ll_share_friends).setOnClickListener(v -> gotoShare(0)); //微信朋友圈
        findViewById(R.id.ll_share_link).setOnClickListener(v -> copyLink());  //复制链接
        findViewById(R.id.btn_share_cancel).setOnClickListener(v -> dismiss());  //取消
    }

    /**
     * Certification is checked before the request; a true result from showCertification stops the
     * copy.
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
                        // Copies the web link field and then closes the dialog; a failed request
                        // leaves the dialog open.
                        copyIdToClipboard(data.getLink());
                        dismiss();
                    }
                });
    }

    // 举报
    private void submitReport() {
        // 弹窗认证检查
        if (RouteClientAgent.getInstance().showCertification(mContext, 0))
            return;

        // Built only after the certification check has passed; the entered content comes back
        // through the listener to submitReport(String).
        ReportDialog dialog = new ReportDialog(mContext, mAuthorAvatar, mAuthorName);
        dialog.initListener(content -> {
            submitReport(content);
        });

        // Kept so the success callback can close this popup; taps outside also dismiss it.
        popupReportView = new XPopup.Builder(mContext).dismissOnTouchOutside(true)
                .asCustom(dialog).show();
    }

    /**
     * Sends the module, relate and author ids, the current user id and the report text; only a
     * successful response closes anything.
     */
    private void submitReport(String content) {
        RxHttp.post("app3/home/submitReport")
                .addParams("moduleId", mModuleId)
                .addParams("relateId", mRelateId)
                .addParams("authorId", mAuthorId)
                .addParams("stuId", UIVideoAgent.getInstance().getUserId())
                .addParams("des", content)
                .setLoadingView(getContext(), "正在举报")
                .execute(CommentReportData.class, new ResponseDataCallback<CommentReportData>() {
                    @Override
                    public void onSuccess(CommentReportData data) {
                        ToastUtils.show(getContext(), "举报成功");
                        // Closes the report popup if it is still showing and drops the reference,
                        // then closes this dialog, so both layers go away together.
                        if (popupReportView != null && popupReportView.isShow()) {
                            popupReportView.dismiss();
                            popupReportView = null;
                        }
                        dismiss();
                    }
                });
    }

    /**
     * Each tap requests share data again, and the share starts only in onSuccess.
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
        // MobSDK receives the privacy-policy grant before ShareSDK is called.
        MobSDK.submitPolicyGrantResult(true, null);
        // Relative cover paths get a fixed host prefix, so "/c.png" becomes host + "/c.png"; an
        // http or https URL is kept, and null means no image.
        String imgUrl = data.getCover() != null ? data.getCover().startsWith("http") ? data.getCover() : "https://rescdn.example" + data.getCover() : null;

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(data.getTitle());
        sp.setText(data.getDes());
        sp.setImageUrl(imgUrl);
        // Code 2 builds a mini program share whose path and URL are both miniLink, code 0 a web
        // page with the Moments link, and any other code a web page with the plain link.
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
        // The platform is Moments only for code 0; code 2 and any other code go to the WeChat
        // friends platform.
        Platform plat = ShareSDK.getPlatform(platform == 0 ? WechatMoments.NAME : Wechat.NAME);
        plat.setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform sharedPlatform, int action, HashMap<String, Object> result) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");
                // On completion the share is recorded on the server, a toast shows, subscribers
                // get a SHARE event with this relate id, and the dialog closes; onError and
                // onCancel only log.
                submitShare();
                ToastUtils.show(getContext(), "分享成功");
                EventBus.getDefault().post(RichTextEventMessage.obtainShare(mRelateId));
                dismiss();
            }

            public void onError(Platform sharedPlatform, int action, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
            }

            public void onCancel(Platform sharedPlatform, int action) {
                Log.d("ShareSDK", "onCancel ---->  分享取消");
            }
        });
        plat.share(sp);// 执行分享
    }

    /**
     * Records a completed share for the author; the response is not used, since onSuccess is empty
     * and onFail just returns true.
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
        // super.show runs first so the buttons are attached before showAnimation hides them and
        // schedules their entry.
        super.show();
        showAnimation();
    }

    /**
     * 将文本复制到粘贴板
     *
     * @param id 要复制的文本
     */
    private void copyIdToClipboard(String id) {
        try {
            // Gives a 100 ms vibration as feedback; any exception here, such as a null vibrator,
            // skips the copy and shows the failure toast.
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", id);
            if (cmb != null) {
                cmb.setPrimaryClip(mClipData);
            }
            ToastUtils.show(getContext(), "链接已复制到粘贴板");
        } catch (Exception e) {
            ToastUtils.show(getContext(), "复制失败，请稍后重试");
        }
    }

    /**
     * 展现从下往上的动画
     */
    private void showAnimation() {
        try {
            int viewNum = llSharePlatform.getChildCount();
            for (int i = 0; i < viewNum; i++) {
                final View child = llSharePlatform.getChildAt(i);
                // Hidden first so each button appears only when its delayed step runs.
                child.setVisibility(View.INVISIBLE);
                // The start delay is 100 + 50 * i ms; for example, four buttons would begin at
                // 100, 150, 200 and 250 ms.
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        child.setVisibility(View.VISIBLE);
                        // Moves the button from 600 px below its final position to 0 over 400 ms.
                        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                        fadeAnim.setDuration(400);

                        //bounce动画效果
                        BottomShareAnimator kickAnimator = new BottomShareAnimator();
                        // The bounce evaluator gets its own duration of 150, separate from the 400
                        // ms of the animator it is attached to.
                        kickAnimator.setDuration(150);
                        fadeAnim.setEvaluator(kickAnimator);

                        fadeAnim.start();
                    }
                }, (50 * i + 100));
            }
        } catch (Exception e) {
            // Errors are only printed, and the dialog stays open.
            e.printStackTrace();
        }
    }
}
