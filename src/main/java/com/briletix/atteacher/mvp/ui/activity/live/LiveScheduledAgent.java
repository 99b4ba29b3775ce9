/*
 * Reports live viewing time to the server as a running total of seconds. startScheduled records a
 * start timestamp and has a Timer fire every 10 seconds on its background thread. Each tick
 * measures whole seconds since mLastTimestamp and posts mScheduledDuration plus that gap. A
 * successful reply raises the confirmed total and advances the timestamp, so a failed post leaves
 * both in place and the next tick resends the longer gap. stopScheduled cancels the timer and
 * posts once more to cover the final partial interval.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.request.RequestPostBody;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 直播心跳，每隔10秒执行一次定时任务，拿到距离上一次访问接口的时间差就说明时间过了多少秒
 */
public class LiveScheduledAgent {

  private static final int SCHEDULED_INTERVAL = 10 * 1000;//10秒

  private Timer mLiveScheduledTimer;
  private LiveTimerTask mLiveScheduledTimerTask;
  private String mPreviewId;
  private String mUserId;
  /**
   * Seconds already confirmed by the server; each successful submit raises it to the total it sent.
   */
  private int mScheduledDuration;
  private long mLastTimestamp; //上一次访问接口更新时长的时间点

  public LiveScheduledAgent() {
    // The Timer and its task are created only here. stopScheduled cancels and drops both, so after
    // a stop, a later startScheduled only records the timestamp and no ticks run.
    mLiveScheduledTimer = new Timer();
    mLiveScheduledTimerTask = new LiveTimerTask(this);
  }

  public void init(String previewId, String userId) {
    mPreviewId = previewId;
    mUserId = userId;
  }

  public void setScheduledDuration(int duration) {
    mScheduledDuration = duration;
  }

  public void startScheduled() {
    // A nonzero timestamp means the task is already scheduled; scheduling the same TimerTask twice
    // would throw IllegalStateException.
    if (mLastTimestamp != 0) {
      return;
    }
    mLastTimestamp = System.currentTimeMillis();
    if (mLiveScheduledTimer != null && mLiveScheduledTimerTask != null) {
      mLiveScheduledTimer.schedule(mLiveScheduledTimerTask, SCHEDULED_INTERVAL, SCHEDULED_INTERVAL);
    }
  }

  public void stopScheduled() {
    if (mLastTimestamp <= 0) {
      return;
    }
    if (mLiveScheduledTimerTask != null) {
      mLiveScheduledTimerTask.cancel();
      mLiveScheduledTimerTask = null;
    }
    if (mLiveScheduledTimer != null) {
      mLiveScheduledTimer.cancel();
      mLiveScheduledTimer = null;
    }
    //停止时为避免最后不足十秒钟的时间丢失，再调用一次更新时间的接口
    scheduledDuration();
    // 清空
    mLastTimestamp = 0;
  }

  /**
   * 计算距上一次更新的时间差并提交
   */
  private void scheduledDuration() {
    long triggerTimestamp = System.currentTimeMillis();
    // Integer division drops the remainder, so a tick 10,900 ms after the last confirmed point
    // reports 10 seconds.
    final long gapsSeconds = (triggerTimestamp - mLastTimestamp) / 1000;
    submitScheduledDuration(gapsSeconds, triggerTimestamp);
  }

  private void submitScheduledDuration(final long gapsSeconds, final long lastTimestamp) {
    final int duration = (int) (mScheduledDuration + gapsSeconds);
    RequestPostBody body = RxHttp.post("app3/live/submitLiveDuration")
      .addParams("previewId", mPreviewId)
      .addParams("userId", mUserId)
      .addParams("duration", String.valueOf(mScheduledDuration + gapsSeconds));

    ResponseDataCallback callback = new ResponseDataCallback<String>() {
      @Override
      public void onSuccess(String data) {
        if (data != null) {
          // A zero timestamp means stopScheduled has already run, so only the total is raised. The
          // lastTimestamp comparison keeps an older reply from moving the base backwards.
          if (mLastTimestamp != 0 && lastTimestamp > mLastTimestamp) {
            mLastTimestamp = lastTimestamp;
          }
          // Math.max keeps the confirmed total from dropping when replies arrive out of order; for
          // example, 50 followed by 40 leaves 50.
          mScheduledDuration = Math.max(mScheduledDuration, duration);
        }
      }

      @Override
      public boolean onFail(int errCode, String errMsg) {
        return true;
      }
    };
    body.execute(String.class,callback);
  }

  static class LiveTimerTask extends TimerTask {
    private final WeakReference<LiveScheduledAgent> mAgentWeakReference;

    LiveTimerTask(LiveScheduledAgent agent) {
      // The weak reference lets the agent be garbage-collected even while the Timer thread still
      // holds this task.
      mAgentWeakReference = new WeakReference<>(agent);
    }

    @Override
    public void run() {
      if (mAgentWeakReference.get() != null) {
        mAgentWeakReference.get().scheduledDuration();
      }
    }
  }
}
