/*
 * Callbacks through which a live-room screen learns that class started, finished or failed to
 * finish.
 */
package com.company.business.room.ui.live;

import com.company.business.room.api.mvp.BaseView;

public interface RoomLiveView extends BaseView {
    void teacherStartClass();

    void onFinishClass();

    void onFinishClassFail();
}
