// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import javax.inject.Inject;

/** A fragment that calls lazyLoadData once, the first time it is shown to the user. */
public abstract class BaseLazyLoadFragment<P extends IPresenter> extends BaseFragment<P> {
    @Inject
    Unused mUnused;
    private boolean mLoaded;
    protected boolean isVisibleToUser;

    protected abstract void lazyLoadData();

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfShown();
    }

    private void loadIfShown() {
        if (!mLoaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            mLoaded = true;
            lazyLoadData();
        }
    }
}
