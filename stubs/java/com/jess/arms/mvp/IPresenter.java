// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
package com.jess.arms.mvp;

/** A presenter; the base activity or fragment destroys it with itself. */
public interface IPresenter {

    void onDestroy();
}
