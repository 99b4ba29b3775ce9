package com.briletix.atteacher.mvp.ui.activity.live.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.company.business.room.api.mvp.factory.CreatePresenter;
import com.company.business.room.bean.RoomLiveData;
import com.company.business.room.bean.msg.ChatMsg;
import com.company.business.room.bean.msg.Cmd;
import com.company.business.room.bean.msg.CmdMsg;
import com.company.business.room.util.AppUtil;
import com.company.business.room.util.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.atteacher.mvp.ui.activity.live.common.LiveBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.live.detail.LiveEndDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveChatView;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveControlPlayer;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveControlView;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LivePlayTips;
import com.briletix.faqs.student.R;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * @Description 直播间拉流端
 */
@CreatePresenter(LivePlayerPresenter.class)
public class LivePlayerActivity extends LiveBaseActivity<LivePlayerPresenter> implements CustomAdapt, LivePlayerImpl,
		View.OnClickListener,
		LivePlayerClient.PlayerListener,
		LiveControlView.OperateCallback {
	/**
	 * Created only after joining succeeds, so it stays null until onJoinLiveSuccess; the retry
	 * listener and the APPLY command dereference it without a check.
	 */
	protected LivePlayerClient mPlayerClient;
	private String mRoomPullUrl;
	private LiveControlPlayer mLiveControlPlayer;
	private TextView mUnreadView;
	private LivePlayTips mTipsView;

	private int mUnreadMessageCount;

	/**
	 * Ids are passed through String.valueOf, so a null boxed id arrives as the text "null" rather
	 * than as a missing extra.
	 */
	public static void gotoLivePlayer(Context context, MultiItemLivePreview previewVO) {
		gotoLivePlayer(context, String.valueOf(previewVO.getId()), String.valueOf(previewVO.getAgoraRoomId()),
				previewVO.getTitle(), String.valueOf(previewVO.getStuId()));
	}

	/**
	 * The four extras written here are the only input initData reads; a key renamed on one side
	 * leaves the other side reading null.
	 */
	public static void gotoLivePlayer(Context context, String previewId, String roomId, String roomName,
	                                  String anchorId) {
		Intent intent = new Intent(context, LivePlayerActivity.class);
		intent.putExtra("previewId", previewId);
		intent.putExtra("roomId", roomId);
		intent.putExtra("roomName", roomName);
		intent.putExtra("anchorId", anchorId);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_live_player;
	}

	@Override
	protected void initView() {
		mLiveControlPlayer = findViewById(R.id.ui_live_control_player);

		mUnreadView = findViewById(R.id.tv_room_unread_message_count);
		mLiveChatView = findViewById(R.id.fl_live_chat);
		mLiveChatView.setVisibility(View.GONE);
		mTipsView = findViewById(R.id.fl_room_tips);
		// Retry reuses the existing player client and the pull URL from the last join instead of
		// joining the room again.
		mTipsView.setOnRetryListener(view -> {
			mTipsView.showLoadingView();
			mPlayerClient.init(mRoomPullUrl, this);
		});
		mLiveChatView.setOnClickListener(this);
		findViewById(R.id.iv_room_message).setOnClickListener(this);
		findViewById(R.id.iv_play_back).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		// Role sent to the server as userType when joining; it must be set before joinLive below.
		this.userRole = 100;
		mPreviewId = getIntent().getStringExtra("previewId");
		mRoomId = getIntent().getStringExtra("roomId");
		mRoomName = getIntent().getStringExtra("roomName");
		mAnchorId = getIntent().getStringExtra("anchorId");

		// The user id must reach the presenter before joinLive, because the request reads it at
		// that moment.
		getPresenter().setUserId(String.valueOf(userId));
		getPresenter().joinLive(mPreviewId, mRoomId, userRole);
		showLoading("正在加入房间");
	}


	@Override
	public void onJoinLiveSuccess(RoomLiveData data) {
		hideLoading();

		mStartMills = System.currentTimeMillis();
		mRoomPullUrl = data.getUrlPullRtmp();
		// An empty pull URL ends the screen before any player or whiteboard is set up, so nothing
		// needs releasing.
		if (TextUtils.isEmpty(mRoomPullUrl)) {
			ToastUtils.showShort(this, "直播地址已失效，请联系客服~");
			finish();
			return;
		}

		setRtmEventHandler(mPreviewId, mRoomId, mAnchorId, data);

		showChatView(true);

		mLiveControlPlayer.setTimerDuration(data.getDuration());
		mLiveControlPlayer.startOperateWithCallback(mRoomName, data.getBoardState() == 1, this);

		// The tips view shows loading until onPlayPrepared hides it or onPlayError replaces it
		// with the error view.
		mTipsView.showLoadingView();
		SurfaceView surfaceView = mLiveControlPlayer.getSurfaceView();
		mPlayerClient = new LivePlayerClient(this, surfaceView);
		mPlayerClient.init(mRoomPullUrl, this);

		mBoardFragment.setupRoom(data.getToken().getUuid(), data.getToken().getRoomToken(), false);
	}

	@Override
	public void onJoinLiveFail(int errCode, String errMsg) {


	}

	@Override
	public boolean onExpandWhiteBoard(boolean isShow, long startPlayTime) {
		return super.showWhiteboard(R.id.fl_live_whiteboard, isShow);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_play_back:
				showLeaveDialog(false);
				break;
			case R.id.iv_room_message:
				// Opening chat clears the unread count; counting starts again only while the chat
				// view is hidden.
				mUnreadMessageCount = 0;
				mUnreadView.setText(String.valueOf(mUnreadMessageCount));
				mUnreadView.setVisibility(View.GONE);
				mLiveChatView.setVisibility(View.VISIBLE);
				break;
		}
	}


	@Override
	public void onPlayPrepared() {
		mTipsView.hideTips();
	}

	@Override
	public void onPlayError(int errCode, String errMsg) {
		mTipsView.showErrorView(errCode, errMsg);
	}

	@Override
	protected void onReceivedCmdMessage(CmdMsg msg) {
		Cmd cmd = Cmd.get(msg.cmd);
		switch (cmd) {
			case APPLY:
				// Re-prepares the stream on the current pull URL; this throws if the command
				// arrives before joining has succeeded.
				mPlayerClient.init(mRoomPullUrl, this);
				break;
			case UNFOLD_BOARD:
				if (null != mLiveControlPlayer) mLiveControlPlayer.onWhiteStatusChanged(true);
				break;
			case FOLD_BOARD:
				if (null != mLiveControlPlayer) mLiveControlPlayer.onWhiteStatusChanged(false);
				break;
			case FINISH_CLASS:
				// Request code 99 matches onActivityResult, which finishes this screen on
				// RESULT_OK.
				LiveEndDetailActivity.gotoLiveEndDetail(this, mPreviewId, mAnchorId,99);
				ToastUtils.showShort(this, "下课啦，下堂课见！");
				finish();
				break;
			default:
				super.onReceivedCmdMessage(msg);
				break;
		}
	}

	@Override
	protected void onReceivedChatMessage(ChatMsg msg) {
		super.onReceivedChatMessage(msg);
		addMsgUnreadCount();
	}

	@Override
	public boolean isBaseOnWidth() {
		return false;
	}

	@Override
	public float getSizeInDp() {
		// With isBaseOnWidth false, this value is taken as the design height in dp.
		return AppUtil.getDesignWidth(this) - getResources().getDimension(com.chad.library.R.dimen.dp_10) / getResources().getDisplayMetrics().density;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Null when joining never succeeded; releasing frees the native player.
		if (null != mPlayerClient) mPlayerClient.release();
		super.onDestroy();
	}

	private void addMsgUnreadCount() {
		if (null != mLiveChatView && mLiveChatView.getVisibility() == View.GONE) {
			mUnreadMessageCount = mUnreadMessageCount + 1;
			if (null != mUnreadView) {
				// The badge shows at most "99"; the counter itself keeps growing.
				mUnreadView.setText(String.valueOf(mUnreadMessageCount >= 99 ? "99" : mUnreadMessageCount));
				mUnreadView.setVisibility(View.VISIBLE);
			}
		}
	}

	private boolean backMsgChat() {
		if (null != mLiveChatView && mLiveChatView.getVisibility() == View.VISIBLE) {
			mLiveChatView.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 99 is the request code passed to the end-detail screen when the class finishes.
		if (resultCode == Activity.RESULT_OK && requestCode == 99) {
			finish();
		}
	}
}
