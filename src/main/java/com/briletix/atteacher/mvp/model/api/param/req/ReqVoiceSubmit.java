/*
 * Builds the parameters for submitting an answer to one question of a paper. id, paperId, quesId
 * and point are always sent, and answer, content and standard only when non-empty.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import android.text.TextUtils;

import java.util.Map;

public class ReqVoiceSubmit extends BaseParams {
    private int id;
    private int paperId;
    private int quesId;
    private int point;
    private String answer;
    private String content;
    private String standard;

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        // Ints left at their default go out as 0, because nothing checks them.
        temp.put("id", "" + id);
        temp.put("paperId", "" + paperId);
        temp.put("quesId", "" + quesId);
        temp.put("point", "" + point);
        // TextUtils.isEmpty skips both null and "", so an empty answer is not sent at all. The
        // same holds for content and standard.
        if (!TextUtils.isEmpty(answer)) {
            temp.put("answer", answer);
        }
        if (!TextUtils.isEmpty(content)) {
            temp.put("content", content);
        }
        if (!TextUtils.isEmpty(standard)) {
            temp.put("standard", standard);
        }
        return temp;
    }

    /**
     * This shorter constructor leaves content and standard null, so getMaps omits both keys unless
     * the setters fill them later.
     */
    public ReqVoiceSubmit(int id, int paperId, int quesId, int point, String answer) {
        this.id = id;
        this.paperId = paperId;
        this.quesId = quesId;
        this.point = point;
        this.answer = answer;
    }

    /**
     * Sets every field at once. Passing "" for content or standard has the same effect as using
     * the shorter constructor.
     */
    public ReqVoiceSubmit(int id, int paperId, int quesId, int point, String answer, String content, String standard) {
        this.id = id;
        this.paperId = paperId;
        this.quesId = quesId;
        this.point = point;
        this.answer = answer;
        this.content = content;
        this.standard = standard;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getQuesId() {
        return quesId;
    }

    public void setQuesId(int quesId) {
        this.quesId = quesId;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
}
