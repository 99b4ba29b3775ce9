/*
 * View callbacks LivePlayerPresenter invokes on the main thread when joining a live room succeeds
 * or fails.
 */
package com.briletix.atteacher.mvp.ui.activity.live.player;

import com.company.business.room.bean.RoomLiveData;
import com.briletix.atteacher.mvp.ui.activity.live.common.LiveView;

public interface LivePlayerImpl extends LiveView {

	void onJoinLiveSuccess(RoomLiveData data);

	void onJoinLiveFail(int errCode, String errMsg);

}
