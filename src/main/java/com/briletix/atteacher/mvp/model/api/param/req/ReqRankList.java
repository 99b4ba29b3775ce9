/*
 * Builds a paged rank list request for an id and a question id.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

public class ReqRankList extends BaseParams {

    /**
     * id : 1
     * qid : 12
     */

    private int id;
    private int qid;

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("id", id + "");
        // qid is sent under the key quesId, so the field name and the map key differ. With the
        // sample qid 12, the map gets quesId "12".
        temp.put("quesId", qid + "");
        temp.put("page", getPage() + "");
        temp.put("rows", getRows() + "");

        return temp;
    }

    public ReqRankList(int id, int qid) {
        this.id = id;
        this.qid = qid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }
}
