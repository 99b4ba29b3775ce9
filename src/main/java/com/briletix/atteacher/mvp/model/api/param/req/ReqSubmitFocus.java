/*
 * Sends an id, a student id and a like value, plus a vodId only when one above zero was given.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

public class ReqSubmitFocus extends BaseParams {
    private int id;
    private int stuId;
    private int like;
    /**
     * Zero here means no vodId, and getMaps relies on that.
     */
    private int vodId = 0;

    /**
     * This constructor leaves vodId at 0, so the resulting map has no vodId key.
     */
    public ReqSubmitFocus(int id, int stuId, int like) {
        this.id = id;
        this.stuId = stuId;
        this.like = like;
    }

    public ReqSubmitFocus(int id, int stuId, int like, int vodId) {
        this.id = id;
        this.stuId = stuId;
        this.like = like;
        this.vodId = vodId;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("id", "" + id);
        temp.put("stuId", "" + stuId);
        temp.put("like", "" + like);
        // Any vodId of 0 or below, such as -1, is left out rather than sent.
        if (vodId > 0) {
            temp.put("vodId", "" + vodId);
        }
        return temp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }
}
