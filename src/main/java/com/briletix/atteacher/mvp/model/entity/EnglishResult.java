/*
 * Carries a ranking page: a list of ItemRank entries, a separate total count and a separate myRank
 * entry.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.util.List;

public class EnglishResult {
    private ItemRank myRank;
    /**
     * total is stored on its own and not derived from list.size(), so the two can differ.
     */
    private int total;
    private List<ItemRank> list;

    public ItemRank getMyRank() {
        return myRank;
    }

    public void setMyRank(ItemRank myRank) {
        this.myRank = myRank;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemRank> getList() {
        return list;
    }

    public void setList(List<ItemRank> list) {
        this.list = list;
    }
}
