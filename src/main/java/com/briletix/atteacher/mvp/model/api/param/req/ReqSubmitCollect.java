/*
 * Filled through setters only; id and stuId are ints while module and authorId are strings, and
 * unset values stay 0 or null.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 收藏、取消收藏：作品id、作品类型、作者、当前用户；like 1收藏 0取消收藏
 */
public class ReqSubmitCollect extends BaseParams {
    private int id;
    private String module;
    private String authorId;
    private int stuId;
    /**
     * Left unset it stays 0, which means cancel.
     */
    private int like;

    public void setId(int id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setLike(int like) {
        this.like = like;
    }
}
