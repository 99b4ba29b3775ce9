/*
 * Plays a live stream URL onto a SurfaceView through the Aliyun player and passes its prepared and
 * error events to a PlayerListener. The constructor creates the player and binds it to the
 * surface. init must come next to set the source and start preparing, and autoplay starts playback
 * once preparation finishes. The surface callbacks keep the player's display in step with the
 * surface's lifecycle. After release nulls the player, the surface callbacks, stop and release do
 * nothing.
 */
package com.briletix.atteacher.mvp.ui.activity.live.player;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;

public class LivePlayerClient implements SurfaceHolder.Callback,
		IPlayer.OnPreparedListener,
		IPlayer.OnErrorListener {
	private AliPlayer mAliPlayer;
	private PlayerListener mPlayListener;

	public LivePlayerClient(Context context, SurfaceView surfaceView) {
		// The player is built from the application context, not the context passed in.
		mAliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
		mAliPlayer.enableLog(true);
		mAliPlayer.setOnPreparedListener(this);
		mAliPlayer.setOnErrorListener(this);
		SurfaceHolder holder = surfaceView.getHolder();
		holder.addCallback(this);
		// The display is attached here as well as in surfaceCreated, because a surface created
		// before addCallback never triggers that callback.
		mAliPlayer.setDisplay(holder);
		mAliPlayer.redraw();
	}

	public void init(String url, PlayerListener listener) {
		// The listener is stored before prepare so that the prepared or error result can reach it.
		mPlayListener = listener;
		UrlSource urlSource = new UrlSource();
		urlSource.setUri(url);
		mAliPlayer.setDataSource(urlSource);
		mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
		// With autoplay on, playback begins after preparation without a separate start call.
		mAliPlayer.setAutoPlay(true);
		mAliPlayer.prepare();
	}

	public void stop() {
		if (null != mAliPlayer) mAliPlayer.stop();
	}

	public void release() {
		// Stop runs first, then the field is nulled so later calls see no player.
		stop();
		if (null != mAliPlayer) {
			mAliPlayer.release();
			mAliPlayer = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (mAliPlayer != null) {
			mAliPlayer.setDisplay(holder);
			mAliPlayer.redraw();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (mAliPlayer != null) {
			mAliPlayer.redraw();
		}
	}


	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mAliPlayer != null) {
			// Detaching here stops rendering to a destroyed surface, and surfaceCreated reattaches
			// the new holder.
			mAliPlayer.setDisplay(null);
		}
	}

	@Override
	public void onError(ErrorInfo errorInfo) {
		if (null != mPlayListener) {
			// The error code enum is turned into its int value for the listener.
			mPlayListener.onPlayError(errorInfo.getCode().getValue(), errorInfo.getMsg());
		}
	}

	@Override
	public void onPrepared() {
		if (null != mPlayListener) {
			mPlayListener.onPlayPrepared();
		}
	}

	public interface PlayerListener {
		void onPlayPrepared();

		void onPlayError(int errCode, String errMsg);
	}
}
