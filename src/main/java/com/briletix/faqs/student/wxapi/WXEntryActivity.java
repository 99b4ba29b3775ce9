/*
 * Receives WeChat callbacks through the ShareSDK handler activity. A request message simply starts
 * the app's launch activity. A show message carrying a WXAppExtendObject is read as a xswteacher
 * link: its path picks the screen to open, and its query parameters supply the ids. If no user is
 * logged in, the login screen opens first and the link is handled after a 2000 ms delay instead of
 * 2 ms. Where numeric parameters are parsed, a parse failure is caught and that screen is not
 * opened.
 */
package com.briletix.faqs.student.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.company.business.video.api.UIVideoAgent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.login.GateActivity;

/**
 * Handles messages from WeChat and opens the content described by a shared link.
 */
public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // Starts the app's own launcher entry point; the message contents are not read.
        Intent iLaunchMyself =  getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(final WXMediaMessage msg) {
        // Delay in milliseconds before the link is handled; it stays 2 for a logged-in user.
        int time = 2;
        AppUser user = XswApplication.APP.user;
        if(user == null){
            ArmsUtils.startActivity(this, GateActivity.class);
            // give the login screen time to open before navigating
            time = 2000;
        }
        // Only app-extend messages are handled, and a null message or any other media object is
        // ignored. Even then, the login screen may already have been opened above.
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            String exInfo = obj.extInfo;

            if (exInfo != null) {
                Uri uri = Uri.parse(exInfo);
                if (uri != null) {
                    // new Handler() binds to the looper of the thread running this callback, so
                    // the Runnable runs on that thread after time milliseconds.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String schemes = uri.getScheme();
                            // Links with any other scheme, or without a path (opaque), are ignored.
                            if ("xswteacher".equals(schemes) && uri.isHierarchical()) {
                                String id = uri.getQueryParameter("id");
                                String moduleId = uri.getQueryParameter("moduleId");
                                String relateId = uri.getQueryParameter("relateId");
                                String authorId = uri.getQueryParameter("authorId");
                                String albumId = uri.getQueryParameter("albumId");
                                String authorName = uri.getQueryParameter("authorName");

                                // A path that matches no case opens nothing, and /goHome also
                                // opens nothing here.
                                String path = uri.getPath();
                                switch (path) {
                                    case "/goHome":  //跳转到首页
                                        break;
                                    case "/shortVideoDetail":
                                        try {
                                            // moduleId, relateId and authorId must all be integer
                                            // strings, while id is passed as a string. If one is
                                            // missing or non-numeric, parseInt throws before the
                                            // player starts, and the catch swallows it.
                                            UIVideoAgent.getInstance().startPlayer(WXEntryActivity.this,Integer.parseInt(moduleId),Integer.parseInt(relateId),id,Integer.parseInt(authorId));
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        break;
                                    case "/longVideoDetail":
                                        // Opens RichTextVideoActivity through the
                                        // RichTextNestedActivity builder, passing all four ids as
                                        // strings. A missing query parameter arrives as null from
                                        // getQueryParameter.
                                        new RichTextNestedActivity.Builder()
                                                .setId(id)
                                                .setModuleId(moduleId)
                                                .setRelateId(relateId)
                                                .setAuthorId(authorId)
                                                .startActivity(WXEntryActivity.this,RichTextVideoActivity.class);
                                        break;
                                    case "/articleDetail":
                                        // Uses the same builder for RichTextArticleActivity, but
                                        // id is not set; only moduleId, relateId and authorId are
                                        // passed.
                                        new RichTextNestedActivity.Builder()
                                                .setModuleId(moduleId)
                                                .setRelateId(relateId)
                                                .setAuthorId(authorId)
                                                .startActivity(WXEntryActivity.this,RichTextArticleActivity.class);
                                        break;
                                    case "/albumDetail":
                                        // An empty or missing albumId skips the screen. For
                                        // example, albumId=5 opens album 5, while albumId=abc
                                        // throws and is caught, so nothing opens.
                                        if(!TextUtils.isEmpty(albumId)){
                                            try {
                                                AlbumActivity.gotoAlbumDetail(WXEntryActivity.this,Integer.parseInt(albumId));
                                            }catch (NumberFormatException e){
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case "/homePage":
                                        // Opens the home page of the author given by authorId,
                                        // with the same handling of empty and non-numeric values
                                        // as the album case.
                                        if(!TextUtils.isEmpty(authorId)){
                                            try {
                                                new AllRoleHomePageActivity.Builder(Integer.parseInt(authorId)).startActivity(WXEntryActivity.this);
                                            }catch (NumberFormatException e){
                                                e.printStackTrace();
                                            }
                                        }

                                        break;
                                }

                            }

                        }
                    }, time);
                }
            }
        }
    }
}
