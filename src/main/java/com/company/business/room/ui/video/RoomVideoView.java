/*
 * Callbacks through which the presenter reports cancel and finish outcomes to the screen.
 */
package com.company.business.room.ui.video;

import com.company.business.room.api.mvp.BaseView;

public interface RoomVideoView extends BaseView {

    void onCancelClass();

    void onCancelClassFail();

    void onFinishClass();

    void onFinishClassFail();
}
