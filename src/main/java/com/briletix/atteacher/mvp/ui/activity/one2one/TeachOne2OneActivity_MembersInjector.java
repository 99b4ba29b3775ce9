/*
 * Supplies the activity with its presenter: the provider is kept, and each injectMembers call
 * takes a presenter from it and sets it through the base activity's injector.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.FindOneToOnePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class TeachOne2OneActivity_MembersInjector
        implements MembersInjector<TeachOne2OneActivity> {
    private final Provider<FindOneToOnePresenter> mPresenterProvider;

    public TeachOne2OneActivity_MembersInjector(
            Provider<FindOneToOnePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TeachOne2OneActivity> create(
            Provider<FindOneToOnePresenter> mPresenterProvider) {
        return new TeachOne2OneActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TeachOne2OneActivity instance) {
        // Calls get() once per injection; whether that returns a shared instance depends on how
        // the component scopes the provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
