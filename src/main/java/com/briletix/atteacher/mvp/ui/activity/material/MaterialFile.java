/*
 * Holds one local file's name, path, display size, byte count and type code, plus whether the user
 * has checked it and the ids and urls set after upload. The two constructors differ only in
 * duration, which stays 0 with the five-argument one. Values given at construction have no
 * setters, so only the check flag and the four upload results change later.
 */
package com.briletix.atteacher.mvp.ui.activity.material;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.briletix.atteacher.mvp.ui.adapter.MaterialUploadAdapter;

/**
 * One local file offered for upload (level 1 row of the picker), with what its upload returns:
 * the converted source id (PPT), the online picture url (image) or the Aliyun id and cover
 * (video, audio).
 */
public class MaterialFile implements MultiItemEntity {
    private String name;
    private String path;
    /** 标准化后的大小，如 "1.5MB" */
    private String size;
    /** 字节数 */
    private long originalSize;
    /** 1 图片、2 音频、3 视频、4 文档 */
    private int fileType;
    /** 时长（秒），音视频才有 */
    private long duration;
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean check;
    /**
     * This and the next three fields start null and stay null until their setter is called, so
     * callers must handle null.
     */
    private String sourceId;
    private String onLinePicUrl;
    private String aliId;
    private String onLineVideoPic;

    public MaterialFile(String name, String path, String size, long originalSize, int fileType) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.originalSize = originalSize;
        this.fileType = fileType;
    }

    public MaterialFile(String name, String path, String size, long originalSize, int fileType, long duration) {
        this(name, path, size, originalSize, fileType);
        this.duration = duration;
    }

    /**
     * Every instance returns the same level 1 type, so the adapter cannot tell image, audio, video
     * and document apart by item type; fileType carries that.
     */
    @Override
    public int getItemType() {
        return MaterialUploadAdapter.TYPE_LEVEL_1;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    public int getFileType() {
        return fileType;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * The accessor names keep the lowercase "on" as written, and callers must use these exact
     * names.
     */
    public String getonLinePicUrl() {
        return onLinePicUrl;
    }

    public void setonLinePicUrl(String onLinePicUrl) {
        this.onLinePicUrl = onLinePicUrl;
    }

    public String getAliId() {
        return aliId;
    }

    public void setAliId(String aliId) {
        this.aliId = aliId;
    }

    public String getOnLineVideoPic() {
        return onLineVideoPic;
    }

    public void setOnLineVideoPic(String onLineVideoPic) {
        this.onLineVideoPic = onLineVideoPic;
    }
}
