// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which the registry does not serve: only what this app calls.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/** Danmakus in the order they were added. */
public class Danmakus implements IDanmakus {
    public Collection<BaseDanmaku> items = new ArrayList<>();

    public void addItem(BaseDanmaku danmaku) {
        items.add(danmaku);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public BaseDanmaku last() {
        BaseDanmaku last = null;
        for (BaseDanmaku danmaku : items) last = danmaku;
        return last;
    }
}
