/*
 * Carries a question id and a teacher id and turns them into the string map that getMaps returns
 * for the request.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

public class ReqAcceptQues extends BaseParams {

    /**
     * quesId : 5
     * teaId : 2
     */

    private int quesId;
    private int teaId;

    @Override
    public Map<String, String> getMaps() {
        // Starts from createParams() so the base entries stay in the map, then adds both ids as
        // decimal strings. For example, quesId 5 becomes "5".
        Map<String, String> temp = createParams();
        temp.put("quesId", quesId + "");
        temp.put("teaId", teaId + "");
        return temp;
    }

    public ReqAcceptQues(int quesId, int teaId) {
        this.quesId = quesId;
        this.teaId = teaId;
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
}
