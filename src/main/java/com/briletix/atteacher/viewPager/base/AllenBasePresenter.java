package com.briletix.atteacher.viewPager.base;

/**
 * A presenter bound to one view: attached first, then created; destroyed with the view.
 */
public interface AllenBasePresenter {
    void attachView(AllenBaseView view);

    void onCreate();

    void onDestroy();
}
