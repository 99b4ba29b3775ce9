/*
 * Carries a question id and a teacher id and always sends both as decimal strings, added to the
 * base map from createParams. The constructor sets them, and the setters can change them later.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

public class ReqStartLive extends BaseParams {
    private int quesId;
    private int teaId;

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("quesId", "" + quesId);
        temp.put("teaId", "" + teaId);
        return temp;
    }

    public ReqStartLive(int quesId, int teaId) {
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
