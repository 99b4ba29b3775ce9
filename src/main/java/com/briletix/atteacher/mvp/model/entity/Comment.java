/*
 * Holds a single private id with no accessors and only the default constructor.
 */
package com.briletix.atteacher.mvp.model.entity;

public class Comment {
    private int id;
}
