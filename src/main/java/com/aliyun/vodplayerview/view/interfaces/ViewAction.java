/*
 * Contract for overlay views on the player: reset, show, hide with a reason, and follow the screen
 * mode.
 */
package com.aliyun.vodplayerview.view.interfaces;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;

/**
 * 播放器上层控件的显示、隐藏与屏幕模式
 */
public interface ViewAction {

    /**
     * 隐藏类型：Normal 普通隐藏，End 播放结束后的隐藏
     */
    enum HideType {
        Normal, End
    }

    void reset();

    void show();

    void hide(HideType hideType);

    void setScreenModeStatus(AliyunScreenMode mode);
}
