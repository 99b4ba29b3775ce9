// Stand-in for MobTech ShareSDK (cn.sharesdk), which the registry does not serve: only what this app calls.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** WeChat chats. */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
