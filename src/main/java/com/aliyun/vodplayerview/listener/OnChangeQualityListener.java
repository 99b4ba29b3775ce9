/*
 * Reports a quality switch result: the final quality, or an error code and message.
 */
package com.aliyun.vodplayerview.listener;

/**
 * 清晰度切换结果监听
 */
public interface OnChangeQualityListener {
    void onChangeQualitySuccess(String finalQuality);

    void onChangeQualityFail(int code, String msg);
}
