package com.briletix.atteacher.mvp.model.entity;

/**
 * CommentDetail as the server sends it.
 */
public class CommentDetail {
    private String score;
    private String appoint;

    public String getScore() {
        return score;
    }

    public String getAppoint() {
        return appoint;
    }
}
