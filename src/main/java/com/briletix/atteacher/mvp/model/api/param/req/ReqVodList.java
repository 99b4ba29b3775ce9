/*
 * Builds the string map for a paged video list request, with id, min and type as decimal text plus
 * page and rows.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 按类型的视频列表：min 为已加载视频的最小 id（0 为第一页），type 为分类（-1 全部）
 */
public class ReqVodList extends BaseParams {
    private int id;
    private int min;
    private int type;

    public ReqVodList(int id, int min, int type) {
        this.id = id;
        this.min = min;
        this.type = type;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("id", id + "");
        temp.put("min", min + "");
        temp.put("type", type + "");
        // Both the min cursor and the page and row counts go out on every call.
        temp.put("page", getPage() + "");
        temp.put("rows", getRows() + "");
        return temp;
    }
}
