// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which the registry does not serve: only what this app calls.
package master.flame.danmaku.danmaku.model;

/** A group of danmakus. */
public interface IDanmakus {
    int size();

    /** The one added last, or null when empty. */
    BaseDanmaku last();
}
