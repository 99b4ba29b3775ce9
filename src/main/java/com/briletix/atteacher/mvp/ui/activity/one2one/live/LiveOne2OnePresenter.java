/*
 * Drives a one-to-one live room for a view. It fetches a token over HTTP, joins an RTM channel
 * with it, and then sends class commands (apply, accept, reject, board fold and unfold, finish) as
 * channel messages. init must run before fetchTokenData and submitWhiteboardStatus, because those
 * read the stored user id, role and room id. Two chains call the server first and send the channel
 * message only if that succeeds: startClassWithAcceptMessage then sendAcceptMessage, and
 * finishClassWithMessage then sendFinishClassMessage. Results arrive asynchronously, so each view
 * callback first checks that getView() is not null.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.live;

import android.os.Handler;
import android.os.Looper;

import com.company.business.room.api.mvp.BasePresenter;
import com.company.business.room.bean.msg.Cmd;
import com.company.business.room.bean.msg.CmdMsg;
import com.company.business.room.util.ToastUtils;
import com.company.component.room.RtmEngineClient;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.request.RequestPostBody;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.mvp.ui.activity.live.model.BoardStatusData;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class LiveOne2OnePresenter extends BasePresenter<LiveOne2OneImpl> {
    /**
     * Role sent as userType in the token request; only init sets it.
     */
    private int mUserRole;
    private String mRoomId, mUserId;
    /**
     * Join progress: -1 before any attempt, 0 once fetchTokenData starts, 1 after the channel join
     * succeeds while a view is attached. A failed join leaves it at 0.
     */
    private int mLiveStatus = -1;
    /**
     * Chooses how submitWhiteboardStatus reports a board change: false sends the channel command
     * at once, true records the state on the server first.
     */
    private boolean inProduction = false;

    /**
     * Must run before fetchTokenData or submitWhiteboardStatus; until then mUserId and mRoomId are
     * null and mUserRole is 0.
     */
    public void init(String roomId, String userId, int userRole) {
        this.mRoomId = roomId;
        this.mUserId = userId;
        this.mUserRole = userRole;
    }

    public int getLiveStatus() {
        return mLiveStatus;
    }

    /**
     * 加入房间
     */
    public void fetchTokenData(String roomId) {
        // Set before the request so that getLiveStatus reads 0 while the token fetch and the join
        // are pending. The request uses the roomId argument as "id", not the mRoomId stored by
        // init.
        mLiveStatus = 0;
        RxHttp.post("app3/one/getToken")
                .addParams("userId", mUserId)
                .addParams("id", roomId)
                .addParams("userType", String.valueOf(mUserRole))
                .retryWhen(3, 1000)
                .execute(LiveOne2OneToken.class, new ResponseDataCallback<LiveOne2OneToken>() {
                    @Override
                    public void onSuccess(LiveOne2OneToken data) {
                        // A null body counts as a failure: the view gets code -1 and no join is
                        // tried.
                        if (null != data)
                            joinRoomChannel(data);
                        else if (getView() != null) {
                            getView().onLiveChannelFail(-1, "进入房间失败");
                        }
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().onLiveChannelFail(errCode, errMsg);
                        }
                        return true;
                    }
                });
    }

    /**
     * Joins the channel named in the token using the token's own user id, not mUserId. Before
     * touching mLiveStatus or the view, each outcome is posted to the main looper.
     */
    private void joinRoomChannel(LiveOne2OneToken tokenData) {
        String localRTMToken = tokenData.getRtmToken();
        String userId = tokenData.getUserId();
        String channelID = tokenData.getChannelName();

        RtmEngineClient.getInstance().joinChannel(localRTMToken, userId, channelID,
                new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void responseInfo) {
                        // Posting to the main thread makes onJoinRoomChannel update the state and
                        // the view on the UI thread.
                        new Handler(Looper.getMainLooper()).post(() -> onJoinRoomChannel(tokenData));
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        if (getView() == null) {
                            return;
                        }
                        // error code 6 is still treated as a successful join
                        if (errorInfo.getErrorCode() == 6) {
                            new Handler(Looper.getMainLooper()).post(() -> onJoinRoomChannel(tokenData));
                        } else {
                            // getView is checked again inside the runnable because the view can be
                            // gone by the time it runs.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (getView() != null) {
                                    getView().onLiveChannelFail(-1, "进入房间失败："
                                            + errorInfo.getErrorCode() + errorInfo.getErrorDescription());
                                }
                            });
                        }
                    }
                });
    }

    /**
     * mLiveStatus becomes 1 only if a view is attached; with no view the join is not recorded and
     * the status stays 0.
     */
    private void onJoinRoomChannel(LiveOne2OneToken tokenData) {
        if (getView() != null) {
            mLiveStatus = 1;
            getView().onLiveChannelJoined(tokenData);
        }
    }

    /**
     * 上课
     */
    public void sendInvitationMessage() {
        // Sends an APPLY command and passes true or false to onInvitationForClass depending on
        // delivery.
        CmdMsg cmdMsg = new CmdMsg(Cmd.APPLY);
        RtmEngineClient.getInstance().sendMessageToChannel(cmdMsg, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                if (getView() != null) {
                    getView().onInvitationForClass(true);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (getView() != null) {
                    getView().onInvitationForClass(false);
                }
            }
        });
    }

    /*接单成功，开始上课*/
    public void startClassWithAcceptMessage(String questId, String teacherId, int role) {
        // The ACCEPT message is sent only after this server call succeeds. On failure nothing is
        // sent and the view gets no callback.
        RxHttp.post("app3/one/teacher/startLive")
                .addParams("id", questId)
                .addParams("anchorId", teacherId)
                .retryWhen(3, 1000)
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        sendAcceptMessage();
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        return super.onFail(errCode, errMsg);
                    }
                });
    }

    /**
     * The toast and onAcceptWithStartClass happen only when ACCEPT is delivered; a delivery
     * failure only shows a retry toast.
     */
    private void sendAcceptMessage() {
        CmdMsg cmdMsg = new CmdMsg(Cmd.ACCEPT);
        RtmEngineClient.getInstance().sendMessageToChannel(cmdMsg, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                ToastUtils.showShort(getContext(), "已同意老师上课，请稍后！");
                if (getView() != null) {
                    getView().onAcceptWithStartClass();
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtils.showShort(getContext(), "操作失败，请稍后重试！");
            }
        });
    }

    /**
     * REJECT has no view callback; both outcomes only show a toast.
     */
    public void sendRejectMessage() {
        CmdMsg cmdMsg = new CmdMsg(Cmd.REJECT);
        RtmEngineClient.getInstance().sendMessageToChannel(cmdMsg, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                ToastUtils.showShort(getContext(), "已拒绝老师上课，请稍后！");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtils.showShort(getContext(), "操作失败，请稍后重试！");
            }
        });
    }

    public void submitWhiteboardStatus(boolean isExpendWhite, long relativeTime) {
        // Without server recording, the command goes straight to the channel with a null callback,
        // so delivery failures are not reported.
        if (!inProduction) {
            Cmd msgContent = isExpendWhite ? Cmd.UNFOLD_BOARD : Cmd.FOLD_BOARD;
            CmdMsg cmdMsg = new CmdMsg(msgContent);
            RtmEngineClient.getInstance().sendMessageToChannel(cmdMsg, null);
            return;
        }
        // boardState is "1" for unfolded and "0" for folded. The same flag picks UNFOLD_BOARD or
        // FOLD_BOARD once the server accepts. If the call fails, no channel message is sent and a
        // toast asks the user to reopen the board.
        RxHttp.post("app3/live/submitBoardState")
                .addParams("userId", mUserId)
                .addParams("id", mRoomId)
                .addParams("boardState", isExpendWhite ? "1" : "0")
                .addParams("relativeTime", String.valueOf(relativeTime))
                .execute(BoardStatusData.class, new ResponseDataCallback<BoardStatusData>() {
                    @Override
                    public void onSuccess(BoardStatusData data) {
                        Cmd msgContent = isExpendWhite ? Cmd.UNFOLD_BOARD : Cmd.FOLD_BOARD;
                        CmdMsg cmdMsg = new CmdMsg(msgContent);
                        RtmEngineClient.getInstance().sendMessageToChannel(cmdMsg, null);
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        ToastUtil.showMessage("白板状态异常，请关闭后重新展开");
                        return true;
                    }
                });
    }

    public void finishClassWithMessage(String questId, String teacherId, long duration) {
        RxHttp.post("app3/one/teacher/closeQues")
                .addParams("id", questId)
                .addParams("anchorId", teacherId)
                .addParams("isOver", "1")//1结束
                .addParams("duration", String.valueOf(duration / 1000))
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        sendFinishClassMessage();
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        // A server failure reports false to the same onSendWithFinishClass used by
                        // sendFinishClassMessage, so the view gets one result whichever step
                        // fails.
                        if (getView() != null) {
                            getView().onSendWithFinishClass(false);
                        }
                        return false;
                    }
                });
    }

    /**
     * Runs only after the server has closed the question; the view sees true only when both the
     * server call and the FINISH_CLASS delivery succeed.
     */
    private void sendFinishClassMessage() {
        CmdMsg cmdMsg = new CmdMsg(Cmd.FINISH_CLASS);
        RtmEngineClient.getInstance().sendMessageToChannel(cmdMsg, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                if (getView() != null) {
                    getView().onSendWithFinishClass(true);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtils.showShort(getContext(), "下课失败，请稍后重试！");
                if (getView() != null) {
                    getView().onSendWithFinishClass(false);
                }
            }
        });
    }

    /**
     * Sends the same FINISH_CLASS command without the server call and reports to the given
     * callback instead of the view. A null callback is allowed.
     */
    private void sendFinishPusherMessage(final LiveCallback<Boolean> callback) {
        CmdMsg cmdMsg = new CmdMsg(Cmd.FINISH_CLASS);
        RtmEngineClient.getInstance().sendMessageToChannel(cmdMsg, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                if (null != callback) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtils.showShort(getContext(), "通知失败，请稍后重试！");
                if (null != callback) {
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * Single-method result callback used by sendFinishPusherMessage.
     */
    public interface LiveCallback<T> {
        void onResult(T result);
    }
}
