/*
 * Classifies a path by the MIME type the platform MimeTypeMap gives for its extension, worked out
 * once in the constructor and read by each isX check, with GIF kept apart from other images.
 */
package com.company.component.editor.utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * 选中的文件：按扩展名判断类型
 */
public class EssFile {

    private final File mFile;
    private final String mMimeType;

    public EssFile(String path) {
        mFile = new File(path == null ? "" : path);
        String name = mFile.getName();
        int dot = name.lastIndexOf('.');
        // Only the text after the last dot is looked up, lowercased, so "clip.tar.MP4" gives
        // "mp4"; a name with no dot gives an empty extension.
        String extension = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // An unknown extension stores an empty string, so every isX check returns false instead of
        // failing on null.
        mMimeType = mimeType == null ? "" : mimeType;
    }

    public boolean isGif() {
        return "image/gif".equals(mMimeType);
    }

    public boolean isImage() {
        return mMimeType.startsWith("image/") && !isGif();
    }

    public boolean isAudio() {
        return mMimeType.startsWith("audio/");
    }

    public boolean isVideo() {
        return mMimeType.startsWith("video/");
    }

    public String getAbsolutePath() {
        return mFile.getAbsolutePath();
    }

    public String getName() {
        return mFile.getName();
    }
}
