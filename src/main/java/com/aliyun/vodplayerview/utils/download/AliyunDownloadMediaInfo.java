/*
 * A mutable record for one video at one quality, filled either from downloader tracks or from
 * database rows. Identity rests only on vid and quality, matching the database primary key, so
 * records that differ in status, progress or path still compare equal.
 */
package com.aliyun.vodplayerview.utils.download;

import java.util.Objects;

/**
 * 一个视频某一清晰度的下载记录；同一视频的同一清晰度视为同一条记录
 */
public class AliyunDownloadMediaInfo {

    public enum Status {
        Prepare, Start, Complete, Error
    }

    private String vid;
    private String quality;
    private String title;
    private long size;
    private String savePath;
    /**
     * New records start as Prepare until startDownload moves them to Start.
     */
    private Status status = Status.Prepare;
    private int progress;
    private String relateId;
    /** 该清晰度在下载器中的序号 */
    private int trackIndex;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AliyunDownloadMediaInfo)) return false;
        AliyunDownloadMediaInfo other = (AliyunDownloadMediaInfo) o;
        // Title, size, status, progress and track index are ignored, so a list's contains or
        // remove finds a record by vid and quality alone. A null field equals another null field.
        return Objects.equals(vid, other.vid) && Objects.equals(quality, other.quality);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so records work as keys in hash maps and sets.
        return Objects.hash(vid, quality);
    }
}
