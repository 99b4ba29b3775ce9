/*
 * Sets the presenter on a HisFootActivity. It holds the presenter provider given to the
 * constructor or to create, and injectMembers calls get() on it and hands the result to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.briletix.atteacher.mvp.ui.activity.history;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.HisFootPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HisFootActivity_MembersInjector implements MembersInjector<HisFootActivity> {
    private final Provider<HisFootPresenter> mPresenterProvider;

    public HisFootActivity_MembersInjector(Provider<HisFootPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HisFootActivity> create(Provider<HisFootPresenter> mPresenterProvider) {

        return new HisFootActivity_MembersInjector(mPresenterProvider);

    }

    @Override
    public void injectMembers(HisFootActivity instance) {
        // get() is called on each injection, so the presenter comes from the provider's own
        // scoping.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
