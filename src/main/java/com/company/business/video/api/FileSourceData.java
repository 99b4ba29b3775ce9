/*
 * Holds one URL, which can only be read through geturl.
 */
package com.company.business.video.api;

/**
 * 文件上传结果（app/upload/f 返回）：文件地址
 */
public class FileSourceData {
    private String url;

    public String geturl() {
        return url;
    }
}
