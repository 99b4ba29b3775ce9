/*
 * Every field is read-only except draw. Its setter lets a caller change draw from 0 to 1 locally
 * once the reward is claimed, without reparsing the list.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * 连续签到奖励：第 day 天可领 credit 积分；draw 0未领取 1已领取；id 为 0 的项不可领取。
 */
public class ListRewardBean {
    private int id;
    private int day;
    private int credit;
    private int draw;

    public int getId() {
        return id;
    }

    public int getDay() {
        return day;
    }

    public int getCredit() {
        return credit;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }
}
