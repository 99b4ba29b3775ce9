/*
 * Sends the user id and the min cursor together with the parent's page and rows, all as decimal
 * strings, in a map started by createParams().
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 我关注的人的视频：min 为已加载视频的最小 id（0 为第一页）
 */
public class ReqMyFocus extends BaseParams {
    private int id;
    private int min;

    public ReqMyFocus(int id, int min) {
        this.id = id;
        this.min = min;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("id", id + "");
        temp.put("min", min + "");
        temp.put("page", getPage() + "");
        temp.put("rows", getRows() + "");
        return temp;
    }
}
