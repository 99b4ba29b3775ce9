package com.briletix.atteacher.viewPager.base;

/**
 * A screen a presenter reports to: progress while a request runs, and messages.
 */
public interface AllenBaseView {
    void showProgress();

    void hideProgress();

    void showMsg(String msg);
}
