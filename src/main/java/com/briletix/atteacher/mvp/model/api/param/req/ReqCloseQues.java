/*
 * Holds the four integers needed to close a question (question id, teacher id, an isOver flag and
 * a duration) and writes all of them into the request map.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

public class ReqCloseQues extends BaseParams {

    /**
     * quesId : 5
     * teaId : 2
     * isOver : 0
     * duration : 1
     */

    private int quesId;
    private int teaId;
    private int isOver;
    private int duration;

    @Override
    public Map<String, String> getMaps() {
        // Every field is always sent, including zeros. With the sample values quesId 5, teaId 2,
        // isOver 0 and duration 1, the map gains "5", "2", "0" and "1" on top of the
        // createParams() entries.
        Map<String, String> temp = createParams();
        temp.put("quesId", quesId + "");
        temp.put("teaId", teaId + "");
        temp.put("isOver", isOver + "");
        temp.put("duration", duration + "");
        return temp;
    }

    /**
     * The map is rebuilt from the fields on each getMaps call, so a setter used after construction
     * changes what is sent.
     */
    public ReqCloseQues(int quesId, int teaId, int isOver, int duration) {
        this.quesId = quesId;
        this.teaId = teaId;
        this.isOver = isOver;
        this.duration = duration;
    }

    public int getQuesId() {
        return quesId;
    }

    public void setQuesId(int quesId) {
        this.quesId = quesId;
    }

    public int getTeaId() {
        return teaId;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
