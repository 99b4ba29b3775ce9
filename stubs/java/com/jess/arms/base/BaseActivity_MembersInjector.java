// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
// Dagger's injector for BaseActivity, in the form the committed *_MembersInjector classes call.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
