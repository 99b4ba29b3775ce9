package com.briletix.atteacher.mvp.model.entity;

/**
 * Question as the server sends it.
 */
public class Question {
    private int id;

    public int getId() {
        return id;
    }
}
