/*
 * Carries a public list of T together with an integer relateId and a title string, all public and
 * mutable.
 */
package com.briletix.atteacher.mvp.model.api.param.res;

import java.util.List;

/**
 * 返回分页的数据
 */
public class ResCompareList<T> {
    public List<T> list;
    public int relateId;
    public String title;
}
