/*
 * Drives the server side of a live session for the pusher screen: start goes through an access
 * request, a join of the messaging channel and a start submission before the view is told it is
 * live. The preview and room ids are recorded at start, and the later whiteboard and stop requests
 * send them with the user id, so setUserId and a successful start must come first.
 * mLivePusherStatus tracks progress: -1 before any start, 0 once start is requested (and after a
 * failed start), 1 when live and 2 after a successful stop. The screen reads it to decide how back
 * presses behave.
 */
package com.briletix.atteacher.mvp.ui.activity.live.pusher;

import android.os.Handler;
import android.os.Looper;

import com.company.business.room.api.mvp.BasePresenter;
import com.company.business.room.bean.RoomLiveData;
import com.company.business.room.bean.msg.Cmd;
import com.company.business.room.bean.msg.CmdMsg;
import com.company.business.room.util.ToastUtils;
import com.company.component.room.RtmEngineClient;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.atteacher.mvp.ui.activity.live.model.BoardStatusData;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class LivePusherPresenter extends BasePresenter<LivePusherImpl> {

    private String mPreviewId;
    private String mRoomId;

    private String mUserId;

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * Only this presenter changes it, and no path sets it back to -1.
     */
    private int mLivePusherStatus = -1;

    public int getLivePusherStatus() {
        return mLivePusherStatus;
    }

    public void startLivePusher(MultiItemLivePreview livePreview) {
        // Set before the request so a start in progress is distinguishable from idle; a failure
        // leaves it at 0.
        mLivePusherStatus = 0;

        // 获取直播信息
        RxHttp.post("app3/live/getCourseAccess")
                .addParams("userId", mUserId)
                .addParams("previewId", String.valueOf(livePreview.getId()))
                .addParams("id", String.valueOf(livePreview.getAgoraRoomId()))
                .addParams("userType", "102")
                .addParams("expire", "10000")
                .execute(RoomLiveData.class, new ResponseDataCallback<RoomLiveData>() {
                    @Override
                    public void onSuccess(RoomLiveData data) {
                        // A null body counts as failure; otherwise the flow continues with the
                        // join of the messaging channel.
                        if (data != null) {
                            joinRoomChannel(livePreview, data);
                        } else if (getView() != null) {
                            getView().onStarLiveFail(-1, "直播失败");
                        }

                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().onStarLiveFail(errCode, "直播失败：" + errMsg);
                        }
                        return true;
                    }
                });
    }

    /**
     * Uses the RTM token, user id and channel name from the access response.
     */
    private void joinRoomChannel(MultiItemLivePreview livePreview, RoomLiveData liveData) {
        // 加入消息频道
        final String token = liveData.getToken().getRtmToken();
        final String userId = liveData.getToken().getUserId();
        String channelId = liveData.getToken().getChannelName();

        RtmEngineClient.getInstance().joinChannel(token, userId, channelId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                // Posted to the main looper so submitStartLive and the view callbacks run on the
                // UI thread.
                new Handler(Looper.getMainLooper()).post(() -> submitStartLive(livePreview, liveData));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // 错误码 6 时仍继续开播
                if (errorInfo.getErrorCode() == 6) {
                    new Handler(Looper.getMainLooper()).post(() -> submitStartLive(livePreview, liveData));
                    return;
                }

                if (getView() == null)
                    return;

                // Any other code is reported as a failure with the code and description appended
                // to the message.
                new Handler(Looper.getMainLooper()).post(() -> getView().onStarLiveFail(-1, "进入房间失败：" + errorInfo.getErrorCode() + errorInfo.getErrorDescription()));
            }
        });
    }

    private void submitStartLive(MultiItemLivePreview livePreview, RoomLiveData liveData) {
        // Ids are stored here, before the branch, so the whiteboard and stop requests have them
        // whether or not the start submission is sent.
        mPreviewId = String.valueOf(livePreview.getId());
        mRoomId = String.valueOf(livePreview.getAgoraRoomId());

        // Entries with item type 1 go live without the submitStartLive request.
        if (livePreview.getItemType() == 1 && getView() != null) {
            mLivePusherStatus = 1;
            getView().onStartLiveSuccess(livePreview, liveData);
            return;
        }

        RxHttp.post("app3/live/submitStartLive")
                .addParams("userId", mUserId)
                .addParams("previewId", mPreviewId)
                .addParams("id", mRoomId)
                .retryWhen(3, 3000)
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() == null)
                            return;

                        // Status becomes 1 only on success; onFail leaves it at 0.
                        mLivePusherStatus = 1;
                        getView().onStartLiveSuccess(livePreview, liveData);
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().onStarLiveFail(errCode, "直播失败:" + errMsg);
                        }
                        return true;
                    }
                });
    }

    /**
     * Reports the whiteboard state as 1 or 0 with the given relative time, showing a loading view
     * labelled by the action. Success needs no handling, and failure only shows a toast asking to
     * close and reopen the board.
     */
    public void submitWhiteboardStatus(boolean isShow, long relativeTime) {
                RxHttp.post("app3/live/submitBoardState")
                        .addParams("userId", mUserId)
                        .addParams("previewId", mPreviewId)
                        .addParams("id", mRoomId)
                        .addParams("boardState", isShow ? "1" : "0")
                        .setLoadingView(getContext(), isShow ? "展开白板" : "关闭白板")
                        .addParams("relativeTime", String.valueOf(relativeTime))
                        .retryWhen(3, 1000)
                        .execute(BoardStatusData.class, new ResponseDataCallback<BoardStatusData>() {
                    @Override
                    public void onSuccess(BoardStatusData data) {

                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        ToastUtil.showMessage("白板状态异常，请关闭后重新展开");
                        return true;
                    }
                });
    }

    /**
     * Sends the stop request for the stored ids. Only on success does status move to 2 and the
     * view tear down the stream; failure reports a fixed message and leaves the session live.
     */
    public void finishLivePusher(long duration) {
        RxHttp.post("app3/live/submitStopLive")
                .addParams("userId", mUserId)
                .addParams("previewId", mPreviewId)
                .addParams("id", mRoomId)
                .retryWhen(3, 1000)
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mLivePusherStatus = 2;
                        if (getView() != null) {
                            getView().onEndLiveSuccess();
                        }
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().onEndLiveFail(0, "下课失败，请稍后重试！");
                        }
                        return false;
                    }
                });
    }

    @SuppressWarnings("unused")
    private void sendFinishPusherMessage() {
        RtmEngineClient.getInstance().sendMessageToChannel(new CmdMsg(Cmd.FINISH_CLASS), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                if (getView() != null) {
                    getView().onEndLiveSuccess();
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtils.showShort(getContext(), "通知失败，请稍后重试！");
                if (getView() != null) {
                    getView().onEndLiveFail(0, "通知失败，请稍后重试！");
                }
            }
        });
    }
}
