/*
 * Holds an evaluation of a question (score, comment, video type and tags) and offers two map
 * builders, getTeaMaps and getStuMaps, instead of a getMaps override. Both start from
 * createParams() and add the same keys, skipping comment and tags when they are empty. getStuMaps
 * also sends teaId.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import android.text.TextUtils;

import java.util.Map;

/**
 * 评价
 */
public class ReqEvaluate extends BaseParams {

    /**
     * quesId : 5
     * stuId : 1
     * score : 4
     * comment : qq'w
     * videoType : 1
     * tags : 1,2,3
     * teaId : 0
     */

    private int quesId;
    private int stuId;
    private int score;
    private String comment;
    private int videoType;
    private String tags;
    private int teaId;

    /**
     * teaId is not a constructor argument. It stays 0 until setTeaId is called, and only
     * getStuMaps reads it.
     */
    public ReqEvaluate(int quesId, int stuId, int score, String comment, int videoType, String tags) {
        this.quesId = quesId;
        this.stuId = stuId;
        this.score = score;
        this.comment = comment;
        this.videoType = videoType;
        this.tags = tags;
    }

    /**
     * Always sends quesId, stuId, videoType and score. Sends comment and tags only when
     * TextUtils.isEmpty finds them non-empty. teaId is not included here.
     */
    public Map<String, String> getTeaMaps() {
        Map<String, String> temp = createParams();
        temp.put("quesId", quesId + "");
        temp.put("stuId", stuId + "");
        if (!TextUtils.isEmpty(comment))
            temp.put("comment", comment);
        temp.put("videoType", videoType + "");
        // tags is passed on as one string, for example "1,2,3" as in the sample above, without
        // splitting or checking.
        if (!TextUtils.isEmpty(tags))
            temp.put("tags", tags);
        temp.put("score", score + "");
        return temp;
    }

    public Map<String, String> getStuMaps() {
        Map<String, String> temp = createParams();
        temp.put("quesId", quesId + "");
        temp.put("stuId", stuId + "");
        if (!TextUtils.isEmpty(comment))
            temp.put("comment", comment);
        temp.put("videoType", videoType + "");
        if (!TextUtils.isEmpty(tags))
            temp.put("tags", tags);
        // With teaId never set, this puts "0", because an int field defaults to 0.
        temp.put("teaId", teaId + "");
        temp.put("score", score + "");
        return temp;
    }

    public int getQuesId() {
        return quesId;
    }

    public void setQuesId(int quesId) {
        this.quesId = quesId;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getTeaId() {
        return teaId;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }
}
