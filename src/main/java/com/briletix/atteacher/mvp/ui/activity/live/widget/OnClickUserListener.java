package com.briletix.atteacher.mvp.ui.activity.live.widget;

/**
 * 点击用户事件
 *
 */
interface OnClickUserListener {

    /**
     * 点击用户
     *
     * @param userId 用户 ID
     */
    void onClickUser(String userId);
}
