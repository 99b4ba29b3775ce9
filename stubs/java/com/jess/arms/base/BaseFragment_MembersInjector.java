// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
// Dagger's injector for BaseFragment, in the form the committed *_MembersInjector classes call.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
