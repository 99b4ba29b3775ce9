// Stand-in for MobTech ShareSDK (cn.sharesdk), which the registry does not serve: only what this app calls.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    /** The platform of that name; one of Wechat.NAME and WechatMoments.NAME. */
    public static Platform getPlatform(String name) {
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        throw new IllegalArgumentException("Unknown platform " + name);
    }
}
