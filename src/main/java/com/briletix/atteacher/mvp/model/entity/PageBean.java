package com.briletix.atteacher.mvp.model.entity;

import java.util.List;

/**
 * One page of a list: JSON field rows.
 */
public class PageBean<T> {
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }
}
