/*
 * Callbacks from the presenter to the one-to-one live view: join success or failure, invitation
 * result, class start on accept, and finish result.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.live;

import com.briletix.atteacher.mvp.ui.activity.live.common.LiveView;

public interface LiveOne2OneImpl extends LiveView {

    void onLiveChannelJoined(LiveOne2OneToken data);

    void onLiveChannelFail(int code, String error);

    void onInvitationForClass(boolean success);

    void onAcceptWithStartClass();

    void onSendWithFinishClass(boolean success);
}
