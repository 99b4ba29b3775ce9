// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
package com.jess.arms.mvp;

/** The model side of a contract; released when its presenter is destroyed. */
public interface IModel {

    void onDestroy();
}
