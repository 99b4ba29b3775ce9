/*
 * Immutable statistic tile whose label, value and int icon value are all fixed by the constructor.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * 统计块：名称、数值、图标
 */
public class ItemTeamStatic {
    private String name;
    /**
     * num is a String, so callers format the figure before building the tile.
     */
    private String num;
    private int pic;

    public ItemTeamStatic(String name, String num, int pic) {
        this.name = name;
        this.num = num;
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public int getPic() {
        return pic;
    }
}
