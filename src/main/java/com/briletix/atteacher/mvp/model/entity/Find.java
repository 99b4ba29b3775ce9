/*
 * Holds a private id and url with no accessors or constructor.
 */
package com.briletix.atteacher.mvp.model.entity;

public class Find {
    private int id;
    private String url;
}
