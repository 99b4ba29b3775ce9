/*
 * Builds a paged data sync request for one user, with an optional time value.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import android.text.TextUtils;

import java.util.Map;

public class ReqDataSync extends BaseParams {

    /**
     * page : 0
     * rows : 0
     * userId : 0
     * time : 0
     */

    private int userId;
    private String time;

    @Override
    public Map<String, String> getMaps()  {
        // page and rows come from the base class getters. time is added only when
        // TextUtils.isEmpty finds it non-null and non-empty, so a null or empty time leaves the
        // key out.
        Map<String, String> temp = createParams();
        temp.put("page", getPage() + "");
        temp.put("rows", getRows() + "");
        // The class declares no constructor, so userId is 0 until setUserId is called.
        temp.put("userId", getUserId() + "");
        if (!TextUtils.isEmpty(time))
            temp.put("time", getTime());
        return temp;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
