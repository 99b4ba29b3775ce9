package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.other;

/**
 * Fixed credentials and app IDs for the speech services, read as constants; an empty field means
 * no value has been filled in.
 */
public class PrivateInfo
{
  /**
   * 这个字段，对应控制台中应用列表对应的“APP ID”一列，请复制后填写。
   */
  public static final String appId = "";

  /**
   * SecrteID用于标识API调用者的身份。 获取：登录腾讯云 > 访问管理 > 访问密钥 > API密钥管理
   *
   */
  public static final String secretId = "YOUR_SECRET_ID";

  /**
   * Secret Key 服务端和客户端通信过程中用于确认身份，防篡改。 获取：登录腾讯云 > 访问管理 > 访问密钥 > API密钥管理
   */
  public static final String secretKey = "YOUR_SECRET_KEY";

  /**
   * 仅访问私有云上引擎的用户需要此字段，也可为空
   */
  public static final String token = "";

  /**
   * 一句话识别付费版本的AppID
   * <p/>
   * 这个字段，对应控制台中应用列表对应的“APP ID”一列，请复制后填写
   */
  public static final String hcmAppId = "";

  /**
   * 口语评测的AppID
   * <p/>
   * 这个字段，对应控制台中应用列表对应的“APP ID”一列，请复制后填写
   */
  public static final String soeAppId = "";
}
