/*
 * Makes the network requests behind playback: the playback record, then its whiteboard states,
 * then danmaku listing and sending. getLivePlayback and getWhiteboardStatus run in sequence, so
 * the view gets onLivePlaybackSuc only after both succeed, with the whiteboard states copied into
 * the first response. A failure in either one reaches onLivePlaybackFail. setUserId must be called
 * first, because both playback requests send the stored id. Every view call checks getView(), so
 * replies that arrive after detaching are dropped.
 */
package com.briletix.atteacher.mvp.ui.activity.live.palyback;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.company.business.room.api.mvp.BasePresenter;
import com.company.business.room.bean.RoomLivePlayback;
import com.company.business.video.ui.player.danmaku.DanmakuData;
import com.company.business.video.ui.player.danmaku.DanmakuList;
import com.company.common.retrofit.api.RouteClientAgent;
import com.company.component.comment.api.UICommentsAgent;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.briletix.atteacher.app.utils.ToastUtil;

import java.util.Date;

public class LivePlaybackPresenter extends BasePresenter<LivePlaybackImpl> {
    /**
     * Set by setUserId and sent with both playback requests; the danmaku calls take their ids from
     * elsewhere.
     */
    private String mUserId;

    public void setUserId(String userId) {
        mUserId = userId;
    }


    public void getLivePlayback(
            String previewId, String roomId, int userRole) {
        // Requests the playback record with the user's role as userType. A non-null result is not
        // given to the view yet but passed on so its whiteboard states can be fetched.
        RxHttp.post("app3/live/getCourseAccessPlayback")
                .addParams("userId", mUserId)
                .addParams("previewId", previewId)
                .addParams("id", roomId)
                .addParams("userType", String.valueOf(userRole))
                .addParams("expire", "10000")
                .execute(RoomLivePlayback.class,
                        new ResponseDataCallback<RoomLivePlayback>() {
                            @Override
                            public void onSuccess(RoomLivePlayback data) {
                                // A null body with a success status is turned into a failure with
                                // code -1.
                                if (null != data) {
                                    getWhiteboardStatus(previewId, data);
                                } else if (null != getView()) {
                                    getView().onLivePlaybackFail(-1, "回放失败");
                                }
                            }

                            @Override
                            public boolean onFail(int errCode, String errMsg) {
                                if (null != getView()) {
                                    getView().onLivePlaybackFail(errCode, errMsg);
                                }
                                return true;
                            }
                        });
    }

    /**
     * Asks for up to 10000 board states in a single page, then copies them into the earlier
     * playback object, which is what the view receives.
     */
    private void getWhiteboardStatus(String previewId, RoomLivePlayback roomLiveData) {
        RxHttp.post("app3/live/listBoardState")
                .addParams("userId", mUserId)
                .addParams("previewId", previewId)
                .addParams("page", "1")
                .addParams("row", "10000")
                .execute(RoomLivePlayback.class,
                        new ResponseDataCallback<RoomLivePlayback>() {
                            @Override
                            public void onSuccess(RoomLivePlayback data) {
                                // Unlike the first request, a detached view makes this return
                                // before the body is checked.
                                if (null == getView()) return;
                                // A null whiteboard response is reported to the view as a failure.
                                if (null != data) {
                                    roomLiveData.setWhiteboardStatuses(data.getWhiteboardStatuses());
                                    getView().onLivePlaybackSuc(roomLiveData);
                                } else {
                                    getView().onLivePlaybackFail(-1, "回放失败");
                                }
                            }

                            @Override
                            public boolean onFail(int errCode, String errMsg) {
                                if (null != getView()) {
                                    getView().onLivePlaybackFail(errCode, errMsg);
                                }
                                return true;
                            }
                        });
    }


    /**
     * Sends one danmaku, with the relative position as its playback time. It returns without
     * sending when the certification check handles the user, the same check the activity makes
     * before it opens the input box.
     */
    public void addDanmaku(Context context, String content, long currentRelativePosition, String videoId, String teaId) {
        if (RouteClientAgent.getInstance().showCertification(context, 0)) {
            return;
        }
        // Every danmaku is sent as white text with a black shadow at size 25.
        String color = "#FFFFFFFF";
        String shadow = "#FF000000";
        // The sender id comes from the comment agent, not from mUserId.
        String userId = UICommentsAgent.getInstance().getUserId();
        RxHttp.post("app3/danmu/submitDanmu")
                .addParams("id", String.valueOf(videoId))
                .addParams("moduleId", String.valueOf(87))

                .addParams("relateId", String.valueOf(videoId))
                .addParams("stuId", userId)
                .addParams("createTime", TimeUtils.date2String(new Date()))
                .addParams("delFlag", "0")
                .addParams("content", content)
                .addParams("relativeTime", String.valueOf(currentRelativePosition))
                .addParams("textColor", color)
                .addParams("textShadowColor", shadow)
                .addParams("textSize", "25")

                .addParams("priority", TextUtils.equals(userId, teaId) ? "1" : "0")
                .setLoadingView(getContext(), "发送弹幕")
                .execute(DanmakuData.class, new ResponseDataCallback<DanmakuData>() {
                    @Override
                    public void onSuccess(DanmakuData data) {
                        ToastUtil.showMessage("弹幕发布成功");
                    }
                });
    }

    /**
     * Requests a single page of at most 2000 rows, with start 0 and duration 1000000.
     */
    public void getVideoDanmaKuList(String videoId) {
        RxHttp.post("app3/danmu/list")
                .addParams("moduleId", String.valueOf(87))
                .addParams("id", videoId)
                .addParams("page", "1")
                .addParams("rows", "2000")
                .addParams("start", "0")
                .addParams("duration", "1000000")
                .execute(DanmakuList.class, new ResponseDataCallback<DanmakuList>() {
                    @Override
                    public void onSuccess(DanmakuList data) {
                        // Only a non-empty list reaches the view. An empty list, or a failure,
                        // which is swallowed below, leaves the danmaku view unprepared, so the
                        // activity asks again on its next toggle or rendering start.
                        if (null != getView() && null != data && data.getList().size() > 0) {
                            getView().onRequestVideoDanmaku(data.getList());
                        }
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {

                        return true;
                    }
                });
    }


}
