// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which the registry does not serve: only what this app calls.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    /** What a DanmakuView tells about its drawing. */
    public interface Callback {
        /** The view has taken its parser's danmakus and can start. */
        void prepared();

        /** Each frame, with the view's current time. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku came on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** The stand-in never calls this. */
        void drawingFinished();
    }
}
