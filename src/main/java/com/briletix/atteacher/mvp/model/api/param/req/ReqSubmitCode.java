/*
 * Builds the map from createParams() with the user id as a decimal string and the code as given;
 * getCode returns the stored code.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 填写邀请码
 */
public class ReqSubmitCode extends BaseParams {
    private int stuId;
    private String code;

    public ReqSubmitCode(int stuId, String code) {
        this.stuId = stuId;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("stuId", "" + stuId);
        temp.put("code", code);
        return temp;
    }
}
