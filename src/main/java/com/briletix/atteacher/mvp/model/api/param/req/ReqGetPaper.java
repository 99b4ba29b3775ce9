package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * The reading paper of one kind for a student (Apis.getPaper): 1 English, 2 Mandarin.
 */
public class ReqGetPaper extends BaseParams {
    private int stuId;
    private int type;

    public ReqGetPaper(int stuId, int type) {
        this.stuId = stuId;
        this.type = type;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("stuId", stuId + "");
        temp.put("type", type + "");
        return temp;
    }
}
