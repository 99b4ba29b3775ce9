/*
 * Generic wrapper whose only content is a public, mutable list of items of type T.
 */
package com.briletix.atteacher.mvp.model.api.param.res;

import java.util.List;

/**
 * 返回分页的数据
 */
public class ResCommonList<T> {
    public List<T> list;
}
