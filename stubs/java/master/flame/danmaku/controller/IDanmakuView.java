// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which the registry does not serve: only what this app calls.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

/** A view that shows danmakus (DanmakuView). */
public interface IDanmakuView {

    /** The stand-in reports taps on danmakus only (onDanmakuClick). */
    interface OnDanmakuClickListener {
        /** A tap hit these danmakus. */
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        boolean onViewClick(IDanmakuView view);
    }
}
