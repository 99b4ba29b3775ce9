/*
 * Mutable record of one photo during upload: its local paths, the remote path, an online flag, its
 * width and height, and a name. Every field has a getter and a setter, so callers update the
 * record step by step. Nothing here keeps the fields consistent; for example, setOnline(true) does
 * not require path to be set.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * PhotoUploadBean as the server sends it.
 */
public class PhotoUploadBean {
    private String localPath;
    /**
     * originalLocalPath is kept apart from localPath, so either can change without losing the
     * other.
     */
    private String originalLocalPath;
    private String path;
    /**
     * Defaults to false, so a new instance is not online until setOnline(true) is called.
     */
    private boolean online;
    private int width;
    private int height;
    private String name;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getOriginalLocalPath() {
        return originalLocalPath;
    }

    public void setOriginalLocalPath(String originalLocalPath) {
        this.originalLocalPath = originalLocalPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
