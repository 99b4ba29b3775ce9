/*
 * Adds the album id and the current user's stuId to the BaseParams fields.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 专辑详情：专辑id、当前用户
 */
public class ReqAlbumDetail extends BaseParams {
    private int id;
    private int stuId;

    public ReqAlbumDetail(int id, int stuId) {
        this.id = id;
        this.stuId = stuId;
    }
}
