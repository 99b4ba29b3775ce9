package com.briletix.atteacher.mvp.model.entity;

/**
 * A picture of a question detail's strip; state is true for the one shown large.
 */
public class Images {
    private String src;
    private boolean state;

    public Images(String src, boolean state) {
        this.src = src;
        this.state = state;
    }

    public String getSrc() {
        return src;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
