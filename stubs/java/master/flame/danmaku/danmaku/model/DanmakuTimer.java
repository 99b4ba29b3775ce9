// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which the registry does not serve: only what this app calls.
package master.flame.danmaku.danmaku.model;

/** The time, in ms of the video, a DanmakuView has reached. */
public class DanmakuTimer {
    public long currMillisecond;
}
