/*
 * A one-field request: the constructor sets id, and the class adds no getMaps override.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 粉丝/关注列表：id 为列表所属用户
 */
public class ReqVodFanList extends BaseParams {
    private int id;

    public ReqVodFanList(int id) {
        this.id = id;
    }
}
