/*
 * Holds one bullet-comment entry and exposes it through the player library's DanmakuDataImpl
 * interface, which its parser reads for text, timing, type, colours and style. Entries built
 * through the constructor carry a preset style and a time already relative to playback;
 * calculateRelativeTime can instead derive that time from createTime and the first frame's
 * wall-clock time.
 */
package com.company.business.video.ui.player.danmaku;

import android.graphics.Color;

import com.aliyun.vodplayerview.view.danmu.UIDanmukuDataParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DanmakuData implements UIDanmukuDataParser.DanmakuDataImpl {

    private int id;
    private int type;
    private String content;
    private String createTime;
    private long relativeTime;
    private int moduleId;
    private int relateId;
    /**
     * Returned as the user id; it starts at 1 and no method in this class changes it.
     */
    private int stuId = 1;

    public int underlineColor = Color.TRANSPARENT;
    public float textSize = -1;
    public int borderColor = Color.TRANSPARENT;
    public int padding = 0;
    public byte priority = 0;
    public boolean isLive;

    public String textColor;
    public String textShadowColor;

    public DanmakuData(int type, long relativeTime, String content) {
        this.type = type;
        this.content = content;
        this.relativeTime = relativeTime;

        // These assignments replace the field defaults, so a constructed entry has size 25, white
        // text with a black shadow, padding 10 and is marked live.
        textSize = 25;
        textColor = "#FFFFFFFF";
        textShadowColor = "#FF000000";
        padding = 10;
        isLive = true;

    }

    public int getId() {
        return id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getRelateId() {
        return relateId;
    }

    @Override
    public int getUserId() {
        return stuId;
    }

    @Override
    public int getType() {
        //内部转化type
        switch (type) {
            case 7:
                return 7;
            case 6:
                return 6;
            case 5:
                return 5;
            case 4:
                return 4;
            default:
                // Types 4 to 7 and any other positive value pass through unchanged, while zero or
                // a negative type becomes 1: for example 0 gives 1, -2 gives 1 and 9 gives 9.
                return type<=0?1:type;
        }
    }

    @Override
    public String getText() {
        return content;
    }

    @Override
    public long getTime() {
        return relativeTime;
    }

    @Override
    public float getTextSize() {
        return textSize;
    }

    @Override
    public int getTextColor() {
        // The colour string is parsed on every call, and a value that can't be parsed falls back
        // to white here and to black for the shadow.
        try{
            return  Color.parseColor(textColor);
        }catch (Exception e){
            return  Color.WHITE;
        }
    }

    @Override
    public int getTextShadowColor() {
        try{
            return  Color.parseColor(textShadowColor);
        }catch (Exception e){
            return  Color.BLACK;
        }
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getPadding() {
        return padding;
    }

    @Override
    public byte getPriority() {
        return priority;
    }

    @Override
    public boolean isLive() {
        return isLive;
    }

    //计算相对时间
    public void calculateRelativeTime(long firstFrameTime) {
        // Only a zero time is derived, so a time given to the constructor is kept. The result is
        // createTime in epoch milliseconds minus firstFrameTime: 10:00:05 minus a first frame at
        // 10:00:00 gives 5000.
        if (relativeTime == 0) {
            relativeTime = parseTime(createTime) - firstFrameTime;
        }
    }

    private long parseTime(String time) {
        // The string is read in the device's default time zone. On a parse failure 0 is returned,
        // so the relative time becomes minus firstFrameTime.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return dateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
