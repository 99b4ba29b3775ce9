package com.aliyun.vodplayerview.view.tipsview;

/**
 * 播放页的错误状态
 */
public enum ErrorInfo {
    /** 正常 */
    Normal,
    /** 网络不可用 */
    UnConnectInternet
}
