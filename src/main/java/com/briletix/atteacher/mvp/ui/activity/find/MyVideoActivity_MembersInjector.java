/*
 * Fills MyVideoActivity's injected fields from two providers: one for the presenter and one for
 * the grid adapter. injectMembers gets one instance from each provider per call, hands the
 * presenter to BaseActivity_MembersInjector, and writes the adapter straight into the activity's
 * package-visible field.
 */
package com.briletix.atteacher.mvp.ui.activity.find;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.MyVideoPresenter;
import com.briletix.atteacher.mvp.ui.adapter.FindPersonalDetailAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVideoActivity_MembersInjector implements MembersInjector<MyVideoActivity> {
  private final Provider<MyVideoPresenter> mPresenterProvider;

  private final Provider<FindPersonalDetailAdapter> adapterProvider;

  public MyVideoActivity_MembersInjector(Provider<MyVideoPresenter> mPresenterProvider,
      Provider<FindPersonalDetailAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyVideoActivity> create(
      Provider<MyVideoPresenter> mPresenterProvider,
      Provider<FindPersonalDetailAdapter> adapterProvider) {
    return new MyVideoActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyVideoActivity instance) {
    // The presenter is injected before the adapter, and each call gets a new instance from each
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, which needs the field to be visible in this package.
   */
  public static void injectAdapter(MyVideoActivity instance, FindPersonalDetailAdapter adapter) {
    instance.adapter = adapter;
  }
}
