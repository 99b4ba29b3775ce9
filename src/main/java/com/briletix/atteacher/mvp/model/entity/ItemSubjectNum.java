package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemSubjectNum as the server sends it.
 */
public class ItemSubjectNum {
    private String number;
    private String subject;

    public String getNumber() {
        return number;
    }

    public String getSubject() {
        return subject;
    }
}
