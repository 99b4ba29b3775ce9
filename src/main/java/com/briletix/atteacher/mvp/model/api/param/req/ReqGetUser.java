/*
 * Turns the two ids into a parameter map on top of the base entries from the parent's
 * createParams().
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 用户主页信息：id 为被查看的用户，stuId 为当前用户（用于判断是否已关注）
 */
public class ReqGetUser extends BaseParams {
    private int id;
    private int stuId;

    public ReqGetUser(int id, int stuId) {
        this.id = id;
        this.stuId = stuId;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        // Both ids go as decimal strings, e.g. id 15 becomes "15".
        temp.put("id", id + "");
        temp.put("stuId", stuId + "");
        return temp;
    }
}
