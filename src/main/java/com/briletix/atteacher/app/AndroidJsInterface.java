/*
 * Bridges a web page shown in AgentWeb to native code. checkLogin either opens the registration
 * screen when no user was given, or signs the user's id and passes the id, token and timestamp
 * back to the page's atTeacher.login function. needRefresh raises a static flag for the course
 * screen. A private helper builds a signed query URL by sorting the parameters and hashing them.
 */
package com.briletix.atteacher.app;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.jess.arms.utils.ArmsUtils;
import com.just.agentweb.AgentWeb;
import com.briletix.atteacher.app.utils.EncryMobUtil;
import com.briletix.atteacher.app.utils.GetUrlParameter;
import com.briletix.atteacher.app.utils.MD5Util;
import com.briletix.atteacher.mvp.model.api.param.req.TempReq;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;

import ezy.boost.update.UpdateManager;

import java.util.Arrays;
import java.util.Map;

public class AndroidJsInterface {
    /**
     * 首页
     */
    public static final String URL_HOME = UpdateManager.PlaybackUrlPrefix + "/app/atteacher!goHome.action?";
    /**
     * 课程
     */
    public static final String URL_COURSE = UpdateManager.PlaybackUrlPrefix + "/app/atteacher!goMyCourse.action?";

    /**
     * 我的课程界面是否刷新
     */
    public static boolean FRESH_MY_COURSE = false;

    /**
     * Static even though the constructor sets it, so each new instance replaces the web view that
     * every instance's checkLogin calls into.
     */
    public static AgentWeb agentWeb;
    private Context context;
    private AppUser user;

    public AndroidJsInterface(AgentWeb agw, Context context, AppUser user) {
        this.agentWeb = agw;
        this.context = context;
        this.user = user;
    }

    /**
     * 检测是否要求登录
     */
    @JavascriptInterface
    public void checkLogin() {
        Log.d("AndroidJsInterface", "需要登录");
        if (user == null) {
            ArmsUtils.startActivity(RegistActivity.class);
        } else {
            TempReq tq = new TempReq();
            tq.setId(user.getId());
            EncryMobUtil.encrypt(tq);
            // The numbers are appended to an empty string so they go to the page as strings. The
            // token and ts are read after EncryMobUtil.encrypt has processed the request.
            agentWeb.getJsAccessEntrace().quickCallJs("atTeacher.login", tq.getId() + "", tq.getToken(), tq.getTs() + "");
        }
    }

    /**
     * 标记我的课程界面刷新
     */
    @JavascriptInterface
    public void needRefresh() {
        // Only sets the flag; nothing in this class resets it.
        FRESH_MY_COURSE = true;
    }

    private static String urlMD5(String url) {
        Map<String, Object> params = GetUrlParameter.getParameter(url);

        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("secret", "YOUR_SECRET_KEY_");
        String param = "";
        Object[] key = params.keySet().toArray();
        // Sorting the keys makes the signed string independent of map order. For example, params
        // b=2 and a=1 are concatenated as a1b2, followed by the later keys in the same order.
        Arrays.sort(key);
        for (int i = 0; i < key.length; i++) {
            Object object = params.get(key[i]);
            // Null or empty values are left out of the hashed string but still stay in params for
            // the URL.
            if (object != null && object.toString().length() > 0) param += key[i] + object.toString();
        }
        String token = MD5Util.encrypt(param);
        params.put("token", token);
        return UpdateManager.PlaybackUrl + EncryMobUtil.genGetParam(params);
    }
}
