// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
// Dagger's injector for BaseLazyLoadFragment, in the form the committed *_MembersInjector classes call.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseLazyLoadFragment_MembersInjector {

    private BaseLazyLoadFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMUnused(BaseLazyLoadFragment<P> instance, Unused mUnused) {
        instance.mUnused = mUnused;
    }
}
