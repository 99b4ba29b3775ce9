/*
 * Holds the fields of a record submission and turns them into a string map of request parameters
 * through getMaps. The map starts from createParams in BaseParams. stuId is always added, while
 * img, data, content, comment, score and api are added only when non-empty. The constructor sets
 * every field except taskId, which is set only through its setter.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import android.text.TextUtils;

import java.util.Map;

/**
 * 答疑提交
 */
public class ReqRecordSubmit extends BaseParams {
    private int stuId;
    private String img;
    private String data;
    private String content;
    private String comment;
    private String score;
    private int taskId;

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        // An unset stuId is still sent, as the text 0, because int fields default to zero.
        temp.put("stuId", "" + stuId);
        // TextUtils.isEmpty is true for both null and the empty string, so a field passed as "" is
        // left out just like one passed as null. The same check guards each optional key below.
        if (!TextUtils.isEmpty(img)) {
            temp.put("img", img);
        }
        if (!TextUtils.isEmpty(data)) {
            temp.put("data", data);
        }
        if (!TextUtils.isEmpty(content)) {
            temp.put("content", content);
        }
        if (!TextUtils.isEmpty(comment)) {
            temp.put("comment", comment);
        }
        if (!TextUtils.isEmpty(score)) {
            temp.put("score", score);
        }
        if (!TextUtils.isEmpty(api)) {
            temp.put("api", api);
        }
        return temp;
    }

    /**
     * Declared after getMaps but read there too. Like the other optional strings, it is sent only
     * when non-empty.
     */
    private String api;

    public ReqRecordSubmit(int stuId, String img, String data, String content, String comment, String score, String api) {
        this.stuId = stuId;
        this.img = img;
        this.data = data;
        this.content = content;
        this.comment = comment;
        this.score = score;
        this.api = api;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
