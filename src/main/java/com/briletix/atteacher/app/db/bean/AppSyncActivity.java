/*
 * Holds one sync activity as a greenDAO entity: plain fields with getters and setters and no logic
 * of its own.
 */
package com.briletix.atteacher.app.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An activity of the server sync, kept in the local database.
 */
@Entity
public class AppSyncActivity {
    /**
     * The id is a boxed Long, so a null id lets greenDAO assign the key on insert.
     */
    @Id
    private Long id;
    private String title;
    private String cover;
    private String link;
    private int state;
    /**
     * Start and end times stay as text, and nothing here parses or checks their format, so format
     * and order checks fall to the code that reads them.
     */
    private String startTime;
    private String endTime;

    /**
     * Sets every field at once, in the declared field order; a null id here still leaves key
     * assignment to the database.
     */
    public AppSyncActivity(Long id, String title, String cover, String link, int state, String startTime, String endTime) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.link = link;
        this.state = state;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public AppSyncActivity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
