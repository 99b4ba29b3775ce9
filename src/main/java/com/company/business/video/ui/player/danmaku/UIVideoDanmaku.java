/*
 * Loads bullet-comment data into the player's danmaku view at a given playback position. The first
 * non-empty list prepares the view with a parser built from that list. Later lists are parsed by
 * the same parser and added one item at a time, and the parsed set is kept so that resumeDanmaku
 * can add it again.
 */
package com.company.business.video.ui.player.danmaku;

import android.content.Context;
import android.util.AttributeSet;

import com.aliyun.vodplayerview.view.danmu.UIDanmakuView;
import com.aliyun.vodplayerview.view.danmu.UIDanmukuDataParser;

import java.util.Collection;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;

public class UIVideoDanmaku extends UIDanmakuView {
    private Danmakus mDanmakus;
    public UIVideoDanmaku(Context context) {
        super(context);
    }

    public UIVideoDanmaku(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIVideoDanmaku(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDanmaku(long currentPosition, List<? extends UIDanmukuDataParser.DanmakuDataImpl> dataList) {
        // An empty or null list clears what is showing instead of preparing the view. An empty
        // list also drops the remembered items; null only hides them until resumeDanmaku.
        if(dataList == null || dataList.size() == 0){
            super.removeAllDanmakus(true);
            if (dataList != null) {
                mDanmakus = null;
            }
            return;
        }
        super.currentPosition = currentPosition;
        if (!isPrepared()) {
            // Items passed on this first call are not stored in mDanmakus, so resumeDanmaku has
            // nothing to add until a later call goes through the other branch.
            mDanmakuParser = UIDanmukuDataParser.obtain(dataList);
            super.prepare(mDanmakuParser, mContextConfig);
        } else {
            // The cast relies on mDanmakuParser having been created by UIDanmukuDataParser.obtain
            // in the branch above.
            mDanmakus = ((UIDanmukuDataParser) mDanmakuParser).parseDanmakuList(dataList);
            addDanmakuList(mDanmakus);
        }
    }

    public void resumeDanmaku(long currentPosition){
        if (mDanmakus != null) {
            // The position is updated before the kept items are added again, in the same order
            // setDanmaku uses.
            super.currentPosition = currentPosition;
            addDanmakuList(mDanmakus);
        }
    }


    protected void addDanmakuList(Danmakus danmakus){

        Collection<BaseDanmaku> danmakuList = danmakus.items;
        for (BaseDanmaku danmaku:danmakuList){
            super.addDanmaku(danmaku);
        }
    }

}
