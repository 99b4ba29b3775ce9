/*
 * Routes a user into live rooms, live playback, replays and one-to-one class rooms, and forwards
 * class events to one listener. A single shared instance keeps the application context, a
 * main-thread handler, the listener and the isJoining flag. Each entry method posts an HTTP
 * request whose success callback chains onward: the live-room and class-room paths may connect to
 * RTM, leave any current channel and join the new one before starting an activity, while playback
 * and replay start PlayerSkinActivity straight away. init has to run first, because getContext and
 * the failure toasts read the context it stores.
 */
package com.company.business.room.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.company.business.room.api.data.QuestImpl;
import com.company.business.room.bean.RoomConfigData;
import com.company.business.room.bean.RoomDetailData;
import com.company.business.room.bean.RoomLiveData;
import com.company.business.room.bean.VideoPlayBackData;
import com.company.business.room.ui.live.RoomPlayerActivity;
import com.company.business.room.ui.live.RoomPusherActivity;
import com.company.business.room.ui.player.PlayerSkinActivity;
import com.company.business.room.ui.video.RoomVideoActivity;
import com.company.business.room.util.ToastUtils;
import com.company.component.room.RtcEngineClient;
import com.company.component.room.RtmEngineClient;
import com.company.component.room.callback.ICallback;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.request.RequestPostBody;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.company.component.whiteboard.manager.InsertImageImpl;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.ArrayList;

public class RoomManager {
    /**
     * Created lazily by getInstance under a class lock and never reset.
     */
    private static RoomManager sInstance;

    /**
     * Application context stored by init; it stays null until init runs.
     */
    private Context baseContext;
    private RoomEventListener mRoomEventListener;
    /**
     * Built on the first post call and then reused, so every posted runnable runs on the main
     * thread.
     */
    private Handler mHandler;
    /**
     * Set only by joinClassRoom and cleared wherever a join chain ends, including the live-room
     * callbacks that never set it.
     */
    private boolean isJoining;

    private RoomManager() {
    }

    /**
     * Double-checked locking: the synchronized block is entered only while sInstance is still
     * null, so later calls skip the lock.
     */
    public static RoomManager getInstance() {
        if (sInstance == null) {
            synchronized (RoomManager.class) {
                if (sInstance == null) {
                    sInstance = new RoomManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Static access to the stored context; it returns null if init has not run on the shared
     * instance.
     */
    public static Context getContext() {
        return sInstance.baseContext;
    }

    /**
     * Keeps the application context rather than the argument, so no Activity is held, and
     * initialises the RTC and RTM clients used by the join chains.
     */
    public void init(Application context) {
        baseContext = context.getApplicationContext();

        //RTC,RTM引擎初始化
        RtcEngineClient.getInstance().init(context);
        RtmEngineClient.getInstance().init(context);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns the
     * notifications off.
     */
    public void registerRoomEventListener(RoomEventListener listener) {
        mRoomEventListener = listener;
    }

    /**
     * 完成课程时通知监听者
     */
    public void onFinishClass(Context context, int classType, String questId, int roleType) {
        // Only class types 0 and 1 reach the listener; classType 2, for example, is dropped
        // silently.
        if (mRoomEventListener != null && (classType == 1 || classType == 0)) {
            mRoomEventListener.onFinishClass(context, classType, questId, roleType);
        }
    }

    public void onStartTimer(int classType, String questId) {
        // Timer events are forwarded only for class type 0.
        if (mRoomEventListener != null && classType == 0) {
            mRoomEventListener.onStartTimer(classType, questId);
        }
    }

    public void onStopTimer(int classType, String questId, boolean isFinishClass) {
        if (mRoomEventListener != null && classType == 0) {
            mRoomEventListener.onStopTimer(classType, questId, isFinishClass);
        }
    }

    /**
     * Lets callers on any thread run work on the UI thread; the handler is created lazily on first
     * use.
     */
    public void post(Runnable runnable) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.post(runnable);
    }

    /**
     * Requests live access with isLive "1"; userType is 100 for a student and 102 otherwise. No
     * onFail is overridden here, so a failure never reaches the RTM step.
     */
    public void gotoLiveRoom(Context context, String roomId, String userId, String userName, String userPic, boolean isStudent, ArrayList<InsertImageImpl> questImages) {
        //进入房间链接请求
        RequestPostBody requestPostBody = RxHttp.post("app3/live/getCourseAccess")
                .addParams("id", roomId)
                .addParams("userId", userId)
                .addParams("userType", String.valueOf(isStudent ? 100 : 102))
                .addParams("isLive", "1")
                .addParams("expire", "3600000");
        ResponseDataCallback<RoomLiveData> responseDataCallback = new ResponseDataCallback<RoomLiveData>() {

            @Override
            public void onSuccess(RoomLiveData roomData) {
                // The response lacks these caller-side values, yet the room intent reads them from
                // roomData, so they are copied in before the RTM step.
                roomData.setRoomId(roomId);
                roomData.setUserName(userName);
                roomData.setUserPic(userPic);
                roomData.setQuestImages(questImages);

                onRequestLiveRoomData(context, isStudent, roomData);
            }
        };
        requestPostBody.execute(RoomLiveData.class, responseDataCallback);
    }

    /**
     * 进入直播间
     */
    public void gotoLivePlayer(Context context, String roomId, String userId, String userName, String userPic, boolean isStudent) {
        // Same access request as gotoLiveRoom but with isLive "0", and it skips RTM, going
        // straight to the player page.
        RequestPostBody requestPostBody = RxHttp.post("app3/live/getCourseAccess")
                .addParams("id", roomId)
                .addParams("userId", userId)
                .addParams("userType", String.valueOf(isStudent ? 100 : 102))
                .addParams("isLive", "0")
                .addParams("expire", "3600000");
        ResponseDataCallback<RoomLiveData> responseDataCallback = new ResponseDataCallback<RoomLiveData>() {

            @Override
            public void onSuccess(RoomLiveData roomData) {
                roomData.setRoomId(roomId);
                roomData.setUserName(userName);
                roomData.setUserPic(userPic);
                // Resolves to the private overload that builds the PlayerSkinActivity intent.
                gotoLivePlayer(context, isStudent, roomData);
            }
        };
        requestPostBody.execute(RoomLiveData.class, responseDataCallback);
    }

    /**
     * 进入回放
     */
    public void gotoReplay(Context context, String localId, String roomId, String userId, String userName, String userPic) {
        // Playback access always uses userType 100, whatever the caller's role.
        RequestPostBody requestPostBody = RxHttp.post("app3/live/getCourseAccessPlayback")
                .addParams("id", roomId)
                .addParams("userId", userId)
                .addParams("userType", String.valueOf(100))
                .addParams("expire", "3600000");
        ResponseDataCallback<VideoPlayBackData> responseDataCallback = new ResponseDataCallback<VideoPlayBackData>() {

            @Override
            public void onSuccess(VideoPlayBackData data) {
                // A null response starts no activity; the play list comes straight from the
                // response.
                if (data != null) {
                    Intent intent = new Intent(context, PlayerSkinActivity.class);
                    intent.putExtra("userId", userId)
                            .putExtra("localId", localId)
                            .putExtra("roomId", roomId)
                            .putExtra("userName", userName)
                            .putExtra("userPhoto", userPic)
                            .putExtra("userRole", 100)
                            .putStringArrayListExtra("urlPlayList", data.getListUrlVideo());
                    context.startActivity(intent);
                }
            }
        };
        requestPostBody.execute(VideoPlayBackData.class, responseDataCallback);
    }

    /**
     * 进入课堂
     *
     * @param activity  当前Activity
     * @param classType 课堂类型，1为视频
     */
    public void joinClassRoom(Activity activity, int classType, QuestImpl quest) {
        // This ignores a new request while one is in flight or when there is no quest. The flag is
        // set here and cleared when the join chain ends.
        if (isJoining || quest == null) {
            return;
        }
        isJoining = true;
        // Role 100 when the quest's user is its student, otherwise 102; for example userId "7"
        // with studentId "7" gives 100. TextUtils.equals also counts two nulls as equal.
        int roleType = TextUtils.equals(quest.getUserId(), quest.getStudentId()) ? 100 : 102;
        getRoomDetail(activity, classType, roleType, quest);
    }

    /**
     * 获取课堂房间详情
     */
    private void getRoomDetail(Context context, int classType, int userRole, QuestImpl quest) {
        // First step of the class-room chain: it checks the appointment's state before any token
        // is fetched.
        RequestPostBody requestPostBody = RxHttp.post("app3/one/getAppointDetail")
                .addParams("id", quest.getQuestId())
                ;

        ResponseDataCallback<RoomDetailData> responseDataCallback = new ResponseDataCallback<RoomDetailData>() {
            @Override
            public boolean onFail(int errCode, String errMsg) {
                isJoining = false;
                return false;
            }

            @Override
            public void onSuccess(RoomDetailData data) {
                // isSolve 20 means the class has ended. The user gets a toast and the token
                // request is skipped. isJoining is cleared on this branch.
                if (data.getIsSolve() == 20) {
                    isJoining = false;
                    ToastUtils.showShort(RoomManager.getContext(), "课程已结束");
                } else {
                    // isJoining stays set while the token request runs.
                    getClassRoomData(context, classType, userRole, quest);
                }
            }
        };
        requestPostBody.execute(RoomDetailData.class, responseDataCallback);
    }

    /**
     * 获取课堂房间信息
     */
    private void getClassRoomData(Context context, int classType, int userRole, QuestImpl quest) {
        // The token is requested for the student id under role 100 and for the teacher id
        // otherwise, so it matches the role worked out in joinClassRoom.
        RequestPostBody requestPostBody = RxHttp.post("app3/one/getToken")
                .addParams("id", quest.getQuestId())
                .addParams("userId", userRole == 100 ? quest.getStudentId() : quest.getTeacherId())
                .addParams("userType", String.valueOf(userRole))
                ;

        ResponseDataCallback<RoomConfigData> responseDataCallback = new ResponseDataCallback<RoomConfigData>() {
            @Override
            public boolean onFail(int errCode, String errMsg) {
                isJoining = false;
                return false;
            }

            @Override
            public void onSuccess(RoomConfigData data) {
                // Role and quest are attached to the config so later steps, which receive only
                // this object, can read them.
                data.setUserRole(userRole).setQuest(quest);
                onRequestClassRoomData(context, classType, data);
            }
        };
        requestPostBody.execute(RoomConfigData.class, responseDataCallback);
    }

    /**
     * Connects RTM with the RTM token and user id from the access response, then joins that
     * response's channel.
     */
    private void onRequestLiveRoomData(Context context, boolean isStudent, RoomLiveData roomConfigData) {
        RtmEngineClient.getInstance().connect(roomConfigData.getToken().getRtmToken(), roomConfigData.getToken().getUserId(), new ICallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The flag is cleared as soon as the channel join has started, before its result
                // arrives.
                joinChannel(context, isStudent, roomConfigData);
                isJoining = false;
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtils.showShort(baseContext, "进入房间失败：" + throwable.getMessage());
                isJoining = false;
            }
        });
    }

    /**
     * 获取到课程配置后触发
     */
    private void onRequestClassRoomData(Context context, int classType, RoomConfigData roomConfigData) {
        // Class type 1 needs no RTM, so the flag is cleared and the activity opens directly.
        if (classType == 1) {//视频直接进入
            isJoining = false;
            gotoClassRoom(context, classType, roomConfigData);
            return;
        }

        // Every other class type must connect to RTM before joining the channel.
        RtmEngineClient.getInstance().connect(roomConfigData.getRtmToken(), roomConfigData.getUserId(), new ICallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                joinChannel(context, classType, roomConfigData);
                isJoining = false;
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtils.showShort(baseContext, "进入房间失败：" + throwable.getMessage());
                isJoining = false;
            }
        });
    }

    private void joinChannel(Context context, boolean isStudent, RoomLiveData roomConfigData) {
        // Leaves any current channel before joining, so the client is in only one channel at a
        // time.
        RtmEngineClient.getInstance().leaveChannel();
        RtmEngineClient.getInstance().joinChannel(roomConfigData.getToken().getChannelName(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                gotoLiveRoom(context, isStudent, roomConfigData);
                isJoining = false;
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // Error code 6 shows no toast and leaves isJoining as it was.
                if (errorInfo.getErrorCode() != 6) {
                    ToastUtils.showShort(getContext(), String.format("进入房间失败(%s)：%s", errorInfo.getErrorCode(), errorInfo.getErrorDescription()));

                    isJoining = false;
                }
            }
        });
    }

    private void joinChannel(Context context, int classType, RoomConfigData roomConfigData) {
        RtmEngineClient.getInstance().leaveChannel();
        RtmEngineClient.getInstance().joinChannel(roomConfigData.getChannelName(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                // The class activity opens only after the channel join succeeds.
                gotoClassRoom(context, classType, roomConfigData);
                isJoining = false;
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // Code 6 shows no toast and every other code reports the error. Every code
                // clears isJoining.
                isJoining = false;
                if (errorInfo.getErrorCode() != 6) {
                    ToastUtils.showShort(getContext(), String.format("进入房间失败(%s)：%s", errorInfo.getErrorCode(), errorInfo.getErrorDescription()));
                }
            }
        });
    }

    /**
     * 进入直播播放页
     */
    private void gotoLivePlayer(Context context, boolean isStudent, RoomLiveData roomConfigData) {
        // A null list is swapped for an empty one, so the urlPlayList extra is never null.
        ArrayList<String> list = roomConfigData.getListUrlVideo();
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
        }

        Intent intent = new Intent(context, PlayerSkinActivity.class);
        // The user id sent is the token's uid, not the userId the caller passed in.
        intent.putExtra("userId", roomConfigData.getToken().getUid())
                .putExtra("userName", roomConfigData.getUserName())
                .putExtra("userPhoto", roomConfigData.getUserPic())
                .putExtra("userRole", isStudent ? 100 : 102)
                .putStringArrayListExtra("urlPlayList", list);
        context.startActivity(intent);
    }

    private void gotoLiveRoom(Context context, boolean isStudent, RoomLiveData roomConfigData) {
        Intent intent = new Intent();
        // Students get the player page with the pull URL; everyone else gets the pusher page with
        // the push URL.
        if (isStudent) {
            intent.setClass(context, RoomPlayerActivity.class);
            intent.putExtra("urlPullRtmp", roomConfigData.getUrlPullRtmp());
        } else {
            intent.putExtra("urlPushRtmp", roomConfigData.getUrlPush());
            intent.setClass(context, RoomPusherActivity.class);
        }

        // Channel, RTC token and whiteboard credentials all come from the token object in the
        // access response.
        intent.putExtra("userId", roomConfigData.getToken().getUid())
                .putExtra("userName", roomConfigData.getUserName())
                .putExtra("userPhoto", roomConfigData.getUserPic())
                .putExtra("userRole", isStudent ? 100 : 102)
                .putExtra("roomId", roomConfigData.getRoomId())
                .putExtra("roomPermission", roomConfigData.getPermission())
                .putExtra("channelId", roomConfigData.getToken().getChannelName())
                .putExtra("rtcToken", roomConfigData.getToken().getRtcToken())
                .putExtra("whiteboardUuid", roomConfigData.getToken().getUuid())
                .putExtra("whiteboardToken", roomConfigData.getToken().getRoomToken())
                .putParcelableArrayListExtra("quest_images", roomConfigData.getQuestImages());
        context.startActivity(intent);
    }

    private void gotoClassRoom(Context context, int classType, RoomConfigData roomConfigData) {
        Intent intent = new Intent();
        // Class type 1 opens RoomVideoActivity.
        if (classType == 1) {
            intent.setClass(context, RoomVideoActivity.class);
        }

        // The channel name is sent twice, as both roomName and channelId.
        intent.putExtra("userId", roomConfigData.getUid())
                .putExtra("userName", roomConfigData.getUserName())
                .putExtra("userRole", roomConfigData.getRole())
                .putExtra("student_id", roomConfigData.getStudentId())
                .putExtra("student_name", roomConfigData.getStudentName())
                .putExtra("teacher_id", roomConfigData.getTeacherId())
                .putExtra("teacher_name", roomConfigData.getTeacherName())
                .putExtra("quest_id", roomConfigData.getQuestId())
                .putExtra("classType", classType)
                .putExtra("roomName", roomConfigData.getChannelName())
                .putExtra("channelId", roomConfigData.getChannelName())
                .putExtra("rtcToken", roomConfigData.getRtcToken())
                .putExtra("whiteboardUuid", roomConfigData.getUuid())
                .putExtra("whiteboardToken", roomConfigData.getRoomToken())
                .putParcelableArrayListExtra("quest_images", roomConfigData.getQuestImages());
        context.startActivity(intent);
    }

    /**
     * Receives the class events that onFinishClass, onStartTimer and onStopTimer pass on after
     * their classType checks.
     */
    public interface RoomEventListener {
        void onFinishClass(Context context, int classType, String questId, int roleType);

        void onStartTimer(int classType, String questId);

        void onStopTimer(int classType, String questId, boolean isFinishClass);
    }
}
