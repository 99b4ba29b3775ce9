/*
 * Callbacks the presenter uses to hand the view the playback data, a failure code and message, or
 * the downloaded danmaku list.
 */
package com.briletix.atteacher.mvp.ui.activity.live.palyback;

import com.company.business.room.bean.RoomLivePlayback;
import com.company.business.video.ui.player.danmaku.DanmakuData;
import com.briletix.atteacher.mvp.ui.activity.live.common.LiveView;

import java.util.List;

public interface LivePlaybackImpl extends LiveView {
    void onLivePlaybackSuc(RoomLivePlayback data);

    void onLivePlaybackFail(int errCode, String errMsg);

    /**
     * 视频弹幕数据请求成功
     */
    void onRequestVideoDanmaku(List<DanmakuData> data);

}
