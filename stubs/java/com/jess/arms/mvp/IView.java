// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
package com.jess.arms.mvp;

import android.content.Intent;

/** The view side of a contract; presenters call these on their view. */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    default void launchActivity(Intent intent) {
    }

    default void killMyself() {
    }
}
