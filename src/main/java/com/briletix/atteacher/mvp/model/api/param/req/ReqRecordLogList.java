package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * One page of a student's check records of one kind (Apis.recordLogList); api is the kind the
 * records were submitted with: "ECC" English, "HCM" maths.
 */
public class ReqRecordLogList extends BaseParams {
    private int stuId;
    private String api;

    public ReqRecordLogList(int stuId, String api) {
        this.stuId = stuId;
        this.api = api;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("stuId", stuId + "");
        temp.put("api", api);
        temp.put("page", getPage() + "");
        temp.put("rows", getRows() + "");
        return temp;
    }
}
