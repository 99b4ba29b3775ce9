/*
 * Pairs a uuid and room token with RecordFile entries, each holding only a file URL.
 */
package com.company.business.video.api.data;

import java.util.List;

/**
 * 课程回放数据：录制的视频文件与白板房间（app3/one/getAppointRecordParam 返回）
 */
public class VideoRecordData {
    private String uuid;
    private String roomToken;
    private List<RecordFile> recordFiles;

    public String getUuid() {
        return uuid;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public List<RecordFile> getRecordFiles() {
        return recordFiles;
    }

    public static class RecordFile {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
