package com.briletix.atteacher.mvp.model.entity;

/**
 * A banner item: the picture of an activity.
 */
public class AppActivity {
    private String activityImgUrl;

    public AppActivity(String activityImgUrl) {
        this.activityImgUrl = activityImgUrl;
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }
}
