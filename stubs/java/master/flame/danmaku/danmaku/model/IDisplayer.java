// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which the registry does not serve: only what this app calls.
package master.flame.danmaku.danmaku.model;

/** The screen danmakus are drawn for. */
public interface IDisplayer {
    /** Text drawn with an outline (the style value is its width). */
    int DANMAKU_STYLE_STROKEN = 2;

    float getDensity();
}
