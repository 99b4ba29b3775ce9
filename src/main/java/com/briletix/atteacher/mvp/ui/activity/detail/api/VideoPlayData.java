/*
 * Holds a list of playable video entries, each a plain record of one file's id, bitrate, timing,
 * dimensions, size, status and URL. The list is created lazily, so getData never returns null.
 */
package com.briletix.atteacher.mvp.ui.activity.detail.api;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 视频播放数据类
 */

public class VideoPlayData {

    /**
     * Stays null until first read unless it is filled from outside; getData then replaces null
     * with an empty list and keeps that list.
     */
    private List<VideoPlayUrl> list;

    /**
     * 获取播放列表
     *
     * @return 播放地址列表
     */
    public List<VideoPlayUrl> getData() {
        if (list == null) list = new ArrayList<>();
        return list;
    }

    /**
     * 获取播放数据内部类
     */
    public static class VideoPlayUrl {
        /**
         * Only videoId and duration have setters; the other fields are read-only here and must be
         * filled by other means.
         */
        private String videoId;
        private String bitrate;
        private String creationTime;
        private String duration;
        /**
         * Dimensions and size are primitive ints, so a missing value reads as 0 rather than null.
         */
        private int height;
        private int width;
        private String fileName;
        private int size;
        private String status;
        private String fileURL;


        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getBitrate() {
            return bitrate;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public int getSize() {
            return size;
        }

        public String getStatus() {
            return status;
        }

        public String getFileURL() {
            return fileURL;
        }

        public String getFileName() {
            return fileName;
        }


    }
}
