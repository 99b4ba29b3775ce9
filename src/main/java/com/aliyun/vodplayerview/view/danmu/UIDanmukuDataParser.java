/*
 * Converts the app's danmaku data objects into the danmaku engine's Danmakus collection. obtain
 * stores the list. parse, called by the engine, passes it to parseDanmakuList. That method uses
 * the parser's context for the factory and the display density, and UIDanmakuView for the padding.
 */
package com.aliyun.vodplayerview.view.danmu;

import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * 把弹幕数据列表解析成弹幕引擎的弹幕
 */
public class UIDanmukuDataParser extends BaseDanmakuParser {

    private List<? extends DanmakuDataImpl> mDataList;

    public static UIDanmukuDataParser obtain(List<? extends DanmakuDataImpl> dataList) {
        UIDanmukuDataParser parser = new UIDanmukuDataParser();
        parser.mDataList = dataList;
        return parser;
    }

    @Override
    protected Danmakus parse() {
        return parseDanmakuList(mDataList);
    }

    /**
     * 每条数据生成一条弹幕，按数据里的时间出现；需在 prepare 之后调用（用到弹幕配置）
     */
    public Danmakus parseDanmakuList(List<? extends DanmakuDataImpl> dataList) {
        Danmakus danmakus = new Danmakus();
        // A null list yields an empty collection rather than failing.
        if (dataList == null) {
            return danmakus;
        }
        for (DanmakuDataImpl data : dataList) {
            // The data's type chooses which kind of danmaku the factory creates.
            BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(data.getType());
            danmaku.text = data.getText();
            danmaku.setTime(data.getTime());
            // Size scales with density minus 0.6: size 16 at density 3 becomes 16 × 2.4 = 38.4.
            danmaku.textSize = data.getTextSize() * (mContext.getDisplayer().getDensity() - 0.6f);
            danmaku.textColor = data.getTextColor();
            danmaku.textShadowColor = data.getTextShadowColor();
            danmaku.priority = data.getPriority();
            danmaku.userId = data.getUserId();
            danmaku.isLive = data.isLive();
            // Every item uses the shared padding constant from UIDanmakuView.
            danmaku.padding = UIDanmakuView.S_PADDING;
            danmakus.addItem(danmaku);
        }
        return danmakus;
    }

    /**
     * 弹幕数据
     */
    public interface DanmakuDataImpl {
        int getUserId();

        int getType();

        String getText();

        long getTime();

        float getTextSize();

        int getTextColor();

        int getTextShadowColor();

        byte getPriority();

        boolean isLive();
    }
}
