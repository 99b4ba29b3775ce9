/*
 * Dagger members injector for AllRoleHomePageActivity: it holds the presenter provider and, in
 * injectMembers, takes a presenter from it and hands it to the base activity injector, which sets
 * mPresenter on the instance.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.AllRoleHomePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllRoleHomePageActivity_MembersInjector implements MembersInjector<AllRoleHomePageActivity> {
    private final Provider<AllRoleHomePagePresenter> mPresenterProvider;

    public AllRoleHomePageActivity_MembersInjector(Provider<AllRoleHomePagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AllRoleHomePageActivity> create(Provider<AllRoleHomePagePresenter> mPresenterProvider) {
        return new AllRoleHomePageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AllRoleHomePageActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
