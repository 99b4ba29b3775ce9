/*
 * Carries a single integer flag, isSolve, through plain accessors.
 */
package com.company.business.room.bean;

public class RoomDetailData {
    private int isSolve;
    public int getIsSolve() {
        return isSolve;
    }
    public void setIsSolve(int isSolve) {
        this.isSolve = isSolve;
    }
}
