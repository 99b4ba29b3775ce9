// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which the registry does not serve: only what this app calls.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

/**
 * Turns some source into danmakus. DanmakuView.prepare gives it the context (whose mDanmakuFactory
 * makes the danmakus) and then takes getDanmakus(), which parses once.
 */
public abstract class BaseDanmakuParser {
    protected DanmakuContext mContext;
    private Danmakus mDanmakus;

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        mContext = config;
        return this;
    }

    public Danmakus getDanmakus() {
        if (mDanmakus == null) mDanmakus = parse();
        return mDanmakus;
    }

    protected abstract Danmakus parse();
}
