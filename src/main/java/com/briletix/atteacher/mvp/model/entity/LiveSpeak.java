package com.briletix.atteacher.mvp.model.entity;

/**
 * One chat line of a live room: who spoke and what.
 */
public class LiveSpeak {
    private String name;
    private String content;

    public LiveSpeak(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
