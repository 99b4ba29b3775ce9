package com.briletix.atteacher.mvp.model.entity;

/**
 * A grade or subject: its id and name.
 */
public class FaqsGradeBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
