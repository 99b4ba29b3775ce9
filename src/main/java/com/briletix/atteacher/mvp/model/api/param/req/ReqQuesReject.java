/*
 * Builds the map for rejecting a request: an id, the teacher id and an optional reason.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import android.text.TextUtils;

import java.util.Map;

/**
 * 需求驳回  id: 4, quesId teaId: 3, reason:”拒绝吧”
 */
public class ReqQuesReject extends BaseParams {

    /**
     * id : 5
     * teaId : 2
     * reason : good
     */

    private int id;
    private int teaId;
    private String reason;

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("id", id + "");
        temp.put("teaId", teaId + "");
        // reason is dropped when null or empty, so a rejection without text still sends id and
        // teaId.
        if (!TextUtils.isEmpty(reason))
            temp.put("reason", reason);
        return temp;
    }

    /**
     * Pass null as reason to leave it out. Any non-empty string, such as "good", is sent
     * unchanged.
     */
    public ReqQuesReject(int id, int teaId, String reason) {
        this.id = id;
        this.teaId = teaId;
        this.reason = reason;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTeaId() {
        return teaId;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
