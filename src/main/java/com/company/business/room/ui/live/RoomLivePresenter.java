/*
 * Sends the finish-class command to the RTM channel and reports the outcome to the attached
 * RoomLiveView. On success it calls onFinishClass; on failure it shows a toast and calls
 * onFinishClassFail.
 */
package com.company.business.room.ui.live;

import com.company.business.room.api.mvp.BasePresenter;
import com.company.business.room.bean.msg.Cmd;
import com.company.business.room.bean.msg.CmdMsg;
import com.company.business.room.util.ToastUtils;
import com.company.component.room.RtmEngineClient;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class RoomLivePresenter extends BasePresenter<RoomLiveView> {


    public void callFinishAndSendMessage(String questId, String teacherId, long duration) {
        // 调用rtm发送
        sendFinishClass();
    }

    private void sendFinishClass() {
        RtmEngineClient.getInstance().sendMessageToChannel(new CmdMsg(Cmd.FINISH_CLASS), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                // The view may be gone by the time the send completes, so it is null-checked
                // before each call.
                if (getView() != null) {
                    getView().onFinishClass();
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // The toast is shown even when no view is attached, because it only needs the
                // context.
                ToastUtils.showShort(getContext(), "下课失败，请稍后重试！");
                if (getView() != null) {
                    getView().onFinishClassFail();
                }
            }
        });
    }
}
