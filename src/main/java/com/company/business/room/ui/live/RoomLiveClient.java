/*
 * Plays one stream URL through an AliPlayer onto a SurfaceView and reports outcomes to a
 * PlayerListener. The constructor creates the player and registers this object for player and
 * surface events. init sets the source and prepares with autoplay off, and onPrepared then starts
 * playback. SDK state changes are stored in mPlayerState, which gates start, isPlaying and
 * isNormalState, and onError forces it to STATE_ERROR.
 */
package com.company.business.room.ui.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.utils.VcPlayerLog;
import com.google.gson.Gson;

public class RoomLiveClient implements SurfaceHolder.Callback, IPlayer.OnPreparedListener,
        IPlayer.OnCompletionListener, IPlayer.OnErrorListener, IPlayer.OnStateChangedListener {
    @SuppressLint("LogNotTimber")
    private final String TAG = "MediaPlayerClient";
    // 播放器对象
    private AliPlayer mVodPlayer;

    /**
     * Holds the last state reported through onStateChanged, or STATE_ERROR after onError; it stays
     * UNKNOW until the first report.
     */
    private int mPlayerState = UNKNOW;

    /**
     * 状态机状态
     */
    private static final int STATE_IDLE = -1;/**空闲状态*/
    private static final int STATE_PLAY_PENDING = 1;/**等待播放*/
    private static final int STATE_PREPARED = 2;/**预播放*/
    private static final int STATE_PLAYING = 3;/**播放中*/
    private static final int STATE_PAUSED = 4;/**暂停*/
    private static final int STATE_STOPPED = 5;/**播放结束*/
    private static final int STATE_COMPLETION = 6;/**播放完成*/
    private static final int STATE_ERROR = 7;/**错误状态*/
    private static final int UNKNOW = -1;/**未知状态*/



    public RoomLiveClient(Context mContext, SurfaceView mSurfaceView) {
        mVodPlayer = AliPlayerFactory.createAliPlayer(mContext.getApplicationContext());
        mVodPlayer.enableLog(true);
        mVodPlayer.setOnPreparedListener(this);
        mVodPlayer.setOnStateChangedListener(this);
        mVodPlayer.setOnCompletionListener(this);
        mVodPlayer.setOnErrorListener(this);
        mVodPlayer.setOnTrackReadyListener(new IPlayer.OnTrackReadyListener() {
            @Override
            public void onTrackReady(MediaInfo mediaInfo) {

            }
        });

        // With a null SurfaceView no display is set and no surface callback is registered, so the
        // video has nowhere to render.
        if (mSurfaceView != null) {
            SurfaceHolder mSurfaceHolder = mSurfaceView.getHolder();
            mSurfaceHolder.addCallback(this);
            // Binding the holder now covers a surface that already exists, because surfaceCreated
            // only fires for a surface created after the callback is added.
            mVodPlayer.setDisplay(mSurfaceHolder);
            mVodPlayer.redraw();
        }
    }

    private PlayerListener mPlayListener;

    /**
     * This is also the retry path: each call replaces the listener, sets a fresh UrlSource and
     * prepares again, and playback starts only from onPrepared.
     */
    public void init(String url, PlayerListener listener) {
        mPlayListener = listener;
        /**
         * 1.设置数据源
         * 2.prepare
         * 3.onPrepared回调中start
         */
        // 设置数据源
        //第一步，创建UrlSource对象
        UrlSource urlSource = new UrlSource();
        //第二步，设置播放地址
        urlSource.setUri(url);
        //第三步，设置播放源
        mVodPlayer.setDataSource(urlSource);
        mVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL); //scale mode
        // Autoplay is off so that playback starts from onPrepared.
        mVodPlayer.setAutoPlay(false);
        //调用prepare方法，开始准备，未开播。
        mVodPlayer.prepare();
    }

    public boolean isNormalState() {
        // Returns false for -1 (idle or unknown), 1 (pending) and 7 (error); any other stored
        // value counts as normal.
        if (mPlayerState == STATE_IDLE || mPlayerState == UNKNOW ||
                mPlayerState == STATE_PLAY_PENDING || mPlayerState == STATE_ERROR) {
            // 是个异常状态
            return false;
        } else {
            // 是个正常状态
            return true;
        }
    }

    // 第四步，start
    public void start() {
        // Takes effect only when mPlayerState is 2 or 4; if onStateChanged has not yet recorded
        // one of these values, the call does nothing.
        if (mPlayerState == STATE_PREPARED || mPlayerState == STATE_PAUSED) {
            mVodPlayer.start();
        }
    }

    public void stop() {
        if (mVodPlayer != null) {
            mVodPlayer.stop();
        }
    }

    public boolean isPlaying() {
        return mPlayerState == STATE_PLAYING;
    }

    public void release() {
        // Stops before releasing the SDK player, and nulling the field afterwards turns a second
        // release, stop and the surface callbacks into no-ops.
        stop();
        if (mVodPlayer != null) {
            mVodPlayer.release();
            mVodPlayer = null;
        }
    }


    @SuppressLint("LogNotTimber")
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        VcPlayerLog.d(TAG, " surfaceCreated = surfaceHolder = " + surfaceHolder);
        if (mVodPlayer != null) {
            mVodPlayer.setDisplay(surfaceHolder);
            mVodPlayer.redraw();
        }
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int width, int height) {
        VcPlayerLog.d(TAG, " surfaceChanged surfaceHolder = " + surfaceHolder + " , " + " width = " + width + " , height = " + height);
        if (mVodPlayer != null) {
            mVodPlayer.redraw();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        VcPlayerLog.d(TAG, " surfaceDestroyed = surfaceHolder = " + surfaceHolder);
        if (mVodPlayer != null) {
            // Detaches the display while the surface is gone, and surfaceCreated attaches it
            // again.
            mVodPlayer.setDisplay(null);
        }
    }

    /**
     * 准备完成后开始播放，并通知界面隐藏错误提示
     */
    @Override
    public void onPrepared() {
        start();
        if (mPlayListener != null) {
            // Code 1 is the success signal here: RoomPlayerActivity.onPlayError hides its tips
            // view for it.
            mPlayListener.onPlayError(1, "直播开始,去掉错误提示");
        }
    }

    @Override
    public void onCompletion() {
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onError(ErrorInfo errorInfo) {
        Log.e("HttpLog-直播流获取失败：", new Gson().toJson(errorInfo));
        if (mPlayListener != null) {
            // Passes -1 (UNKNOW) as the code, and any code other than 1 makes the activity show
            // its retry prompt.
            mPlayListener.onPlayError(UNKNOW, "直播出错或未开始");
        }
        mPlayerState = STATE_ERROR;
    }

    @Override
    public void onStateChanged(int newState) {
        // Stores the SDK's state number as it arrives; start, isPlaying and isNormalState compare
        // it with the constants above.
        mPlayerState = newState;
    }

    /**
     * A single callback serves both outcomes: code 1 means playback began, and other codes mean an
     * error.
     */
    public interface PlayerListener {
        void onPlayError(int code, String msg);
    }
}
