/*
 * Joins a live room in two steps: an HTTP request fetches RoomLiveData carrying access tokens,
 * then its RTM token joins the signalling channel. The view gets onJoinLiveSuccess only after the
 * channel join succeeds or reports that the user has already joined. A failure at either step ends
 * in onJoinLiveFail. Call setUserId before joinLive, because its value is sent as a request
 * parameter.
 */
package com.briletix.atteacher.mvp.ui.activity.live.player;

import android.os.Handler;
import android.os.Looper;

import com.company.business.room.api.mvp.BasePresenter;
import com.company.business.room.bean.RoomLiveData;
import com.company.component.room.RtmEngineClient;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class LivePlayerPresenter extends BasePresenter<LivePlayerImpl> {
	private String mUserId;

	public void setUserId(String userId) {
		this.mUserId = userId;
	}

	public void joinLive(String previewId, String roomId, int userRole) {
		// The room id is sent as "id", and userRole is sent as its decimal string.
		RxHttp.post("app3/live/getCourseAccess")
				.addParams("userId", mUserId)
				.addParams("previewId", previewId)
				.addParams("id", roomId)
				.addParams("userType", String.valueOf(userRole))
				.addParams("expire", "10000")
				.execute(RoomLiveData.class, new ResponseDataCallback<RoomLiveData>() {

					@Override
					public void onSuccess(RoomLiveData data) {
						// A successful response with null data is reported as a failure with code
						// -1.
						if (null != data) {
							joinRoomChannel(roomId, data);
						} else {
							if (null != getView()) {
								getView().onJoinLiveFail(-1, "进入直播失败");
							}
						}
					}

					@Override
					public boolean onFail(int errCode, String errMsg) {
						if (null != getView()) {
							getView().onJoinLiveFail(errCode, "进入直播失败：" + errMsg);
						}
						return true;
					}
				});
	}

	private void joinRoomChannel(String roomId, RoomLiveData data) {
		// All three channel credentials come from the token in the response, and the same data
		// object is later handed to the view.
		String token = data.getToken().getRtmToken();
		String userId = data.getToken().getUserId();
		String channelId = data.getToken().getChannelName();
		RtmEngineClient.getInstance().joinChannel(token, userId, channelId, new ResultCallback<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
				// 加入房间成功
				new Handler(Looper.getMainLooper()).post(() -> {
					if (null != getView()) {
						getView().onJoinLiveSuccess(data);
					}
				});
			}

			@Override
			public void onFailure(ErrorInfo errorInfo) {
				if (errorInfo.getErrorCode() == 6) {
					// 6 = ALREADY_JOINED
					new Handler(Looper.getMainLooper()).post(() -> {
						if (null != getView()) {
							getView().onJoinLiveSuccess(data);
						}
					});
					return;
				}
				if (null == getView()) return;
				// The failure message joins the RTM error code and its description, and uses -1 as
				// its code, as the null-data case does.
				new Handler(Looper.getMainLooper()).post(() -> getView().onJoinLiveFail(-1,
						"进入房间失败：" + errorInfo.getErrorCode() +
								errorInfo.getErrorDescription()));
			}
		});
	}

}
