// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which the registry does not serve: only what this app calls.
package master.flame.danmaku.danmaku.model;

import android.util.SparseArray;

/**
 * One comment: its text and look, and the time (ms of the video) it enters. A scrolling one crosses
 * the view from right to left; a top one stays centred at the top. Other types scroll.
 */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    private final int type;
    private long time;
    private final SparseArray<Object> tags = new SparseArray<>();

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    /** In px. */
    public float textSize;
    public int padding;
    public byte priority;
    public int userId;
    public boolean isLive;
    public boolean isGuest;
    /** Size of the drawn comment, set when it is measured. */
    public float paintWidth;
    public float paintHeight;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Object getTag(int key) {
        return tags.get(key);
    }

    public void setTag(int key, Object tag) {
        tags.put(key, tag);
    }
}
