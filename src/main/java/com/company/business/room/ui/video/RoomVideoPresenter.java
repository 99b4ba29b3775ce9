/*
 * Sends teacher-side session requests through RxHttp and reports outcomes to the attached
 * RoomVideoView. Starting posts to one endpoint. Cancelling and finishing both post to the same
 * close endpoint and differ only in the isOver flag, the duration sent and what their failure
 * callbacks return. Every view call first checks getView() for null, so a view detached while a
 * request is in flight is not called.
 */
package com.company.business.room.ui.video;

import com.company.business.room.api.mvp.BasePresenter;
import com.company.business.room.bean.RoomConfigData;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

public class RoomVideoPresenter extends BasePresenter<RoomVideoView> {

    /**
     * Posts the session id and teacher id to the start endpoint. The success callback takes no
     * action and no failure callback is given, so the view hears nothing from this call.
     */
    public void startClass(String questId, String teacherId, int role) {
        RxHttp.post("app3/one/teacher/startLive")
                .addParams("id", questId)
                .addParams("anchorId", teacherId)
                .execute(RoomConfigData.class, new ResponseDataCallback<RoomConfigData>() {
                    @Override
                    public void onSuccess(RoomConfigData data) {
                    }
                });
    }

    /**
     * Closes the session as not completed: isOver is "0" and the duration is "0" regardless of
     * elapsed time.
     */
    public void cancelClass(String questId, String teacherId) {
        RxHttp.post("app3/one/teacher/closeQues")
                .addParams("id", questId)
                .addParams("anchorId", teacherId)
                .addParams("isOver", "0")
                .addParams("duration", "0")
                .execute(RoomConfigData.class, new ResponseDataCallback<RoomConfigData>() {
                    @Override
                    public void onSuccess(RoomConfigData data) {
                        if (getView() != null) {
                            getView().onCancelClass();
                        }
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().onCancelClassFail();
                        }
                        // Returns true, while finishClass's failure callback returns false;
                        // ResponseDataCallback decides what the returned value changes.
                        return true;
                    }
                });
    }

    /**
     * duration arrives in milliseconds and is sent as whole seconds, truncated, so 90500 is sent
     * as "90".
     */
    public void finishClass(String questId, String teacherId, long duration) {
        RxHttp.post("app3/one/teacher/closeQues")
                .addParams("id", questId)
                .addParams("anchorId", teacherId)
                .addParams("isOver", "1")
                .addParams("duration", String.valueOf(duration / 1000L))
                .execute(RoomConfigData.class, new ResponseDataCallback<RoomConfigData>() {
                    @Override
                    public void onSuccess(RoomConfigData data) {
                        if (getView() != null) {
                            getView().onFinishClass();
                        }
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().onFinishClassFail();
                        }
                        return false;
                    }
                });
    }
}
