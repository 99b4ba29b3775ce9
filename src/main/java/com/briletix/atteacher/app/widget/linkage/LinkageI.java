/*
 * Callback receiving the picker's combined labels once a last-level row is chosen.
 */
package com.briletix.atteacher.app.widget.linkage;

/**
 * 多级联动选中最后一级时的回调
 */
public interface LinkageI {

    void onClickFinalRow(String data);

}
