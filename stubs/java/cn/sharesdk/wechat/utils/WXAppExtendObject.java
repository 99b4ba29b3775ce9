// Stand-in for MobTech ShareSDK (cn.sharesdk), which the registry does not serve: only what this app calls.
package cn.sharesdk.wechat.utils;

/** App data carried by a WeChat message. */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
