/*
 * Holds one private id and nothing else, with no accessors.
 */
package com.briletix.atteacher.mvp.model.entity;

public class Demo {
    private int id;
}
