/*
 * Pairs a public list of T with an int total and three double fields: coinsPerYuan, iosFee and
 * miniRecharge.
 */
package com.briletix.atteacher.mvp.model.api.param.res;

import java.util.List;

/**
 * 返回分页的数据
 */
public class ResItemList<T> {
    public List<T> list;
    public int total;
    public double coinsPerYuan;
    public double iosFee;
    public double miniRecharge;
}
