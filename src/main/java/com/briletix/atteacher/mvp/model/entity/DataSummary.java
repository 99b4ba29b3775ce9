/*
 * Holds eight int fields, namely seven counters together with a moduleId, each behind a plain
 * getter and setter.
 */
package com.briletix.atteacher.mvp.model.entity;

public class DataSummary {
    /**
     * All counters are primitive ints, so any that are not set read as 0. No method here checks
     * for negative values or adds the counters together.
     */
    private int buy;
    private int collect;
    private int comment;
    private int danmu;
    private int likes;
    /**
     * moduleId names the module the counters belong to, and it is an identifier rather than a
     * count.
     */
    private int moduleId;
    private int share;
    private int watch;

    public int getBuy() {
        return buy;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getDanmu() {
        return danmu;
    }

    public void setDanmu(int danmu) {
        this.danmu = danmu;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getWatch() {
        return watch;
    }

    public void setWatch(int watch) {
        this.watch = watch;
    }
}
