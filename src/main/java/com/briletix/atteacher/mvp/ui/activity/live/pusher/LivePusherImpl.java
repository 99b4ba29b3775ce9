package com.briletix.atteacher.mvp.ui.activity.live.pusher;

import com.company.business.room.bean.RoomLiveData;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.atteacher.mvp.ui.activity.live.common.LiveView;

/**
 * View callbacks the presenter uses to report the start and end of a live session to the pusher
 * screen; each phase has one success and one failure path.
 */
public interface LivePusherImpl extends LiveView {

    void onEndLiveSuccess();

    void onEndLiveFail(int errorCode, String error);

    void onStarLiveFail(int errorCode, String error);

    void onStartLiveSuccess(MultiItemLivePreview livePreview, RoomLiveData data);

}
