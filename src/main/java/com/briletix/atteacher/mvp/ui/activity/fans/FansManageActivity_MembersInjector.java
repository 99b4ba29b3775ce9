/*
 * Supplies FansManageActivity with its presenter. A Provider is stored through the constructor or
 * create, and injectMembers takes a FansManagePresenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for the activity's presenter field.
 */
package com.briletix.atteacher.mvp.ui.activity.fans;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.FansManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansManageActivity_MembersInjector implements MembersInjector<FansManageActivity> {
    private final Provider<FansManagePresenter> mPresenterProvider;

    public FansManageActivity_MembersInjector(Provider<FansManagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FansManageActivity> create(Provider<FansManagePresenter> mPresenterProvider) {
        return new FansManageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FansManageActivity instance) {
        // Each call reads the provider again, so whether the instance is shared depends on the
        // provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
