/*
 * Carries only the id of the album to delete, fixed at construction.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 删除专辑：专辑id
 */
public class ReqDelAlbum extends BaseParams {
    private int id;

    public ReqDelAlbum(int id) {
        this.id = id;
    }
}
