/*
 * Serializable read-only pair of a time string and a content string, each returned by its getter.
 */
package com.aliyun.vodplayerview.utils.bean;

import java.io.Serializable;

public class DotBean implements Serializable {
    private String time;
    private String  content;
    public String  getTime() {
        return time;
    }


    public String  getContent() {
        return content;
    }

}
