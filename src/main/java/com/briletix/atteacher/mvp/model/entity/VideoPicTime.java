/*
 * Pairs an image with the time at which it appears. setTime can change the time later, but the
 * image stays fixed.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * 音频配图的翻页时间点：图片与其出现的时间
 */
public class VideoPicTime {
    private String pic;
    private String time;

    public VideoPicTime(String pic, String time) {
        this.pic = pic;
        this.time = time;
    }

    public String getPic() {
        return pic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
