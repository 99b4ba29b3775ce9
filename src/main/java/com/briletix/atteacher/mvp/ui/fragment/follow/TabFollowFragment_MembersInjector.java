/*
 * Dagger members injector that fills a TabFollowFragment's injected fields after it is built. The
 * presenter goes through the base fragment's injector and the follow-and-live adapter is written
 * directly. Each injectMembers call asks both providers again, so whether instances are shared
 * depends on how the providers are scoped.
 */
package com.briletix.atteacher.mvp.ui.fragment.follow;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TabFollowPresenter;
import com.briletix.atteacher.mvp.ui.adapter.FollowAndLiveAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabFollowFragment_MembersInjector implements MembersInjector<TabFollowFragment> {
  private final Provider<TabFollowPresenter> mPresenterProvider;

  private final Provider<FollowAndLiveAdapter> followAndLiveAdapterProvider;

  public TabFollowFragment_MembersInjector(Provider<TabFollowPresenter> mPresenterProvider,
      Provider<FollowAndLiveAdapter> followAndLiveAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.followAndLiveAdapterProvider = followAndLiveAdapterProvider;
  }

  public static MembersInjector<TabFollowFragment> create(Provider<TabFollowPresenter> mPresenterProvider,
      Provider<FollowAndLiveAdapter> followAndLiveAdapterProvider) {
    return new TabFollowFragment_MembersInjector(mPresenterProvider, followAndLiveAdapterProvider);
  }

  @Override
  public void injectMembers(TabFollowFragment instance) {
    // The presenter is set before the adapter, and each call fetches fresh values from both
    // providers.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFollowAndLiveAdapter(instance, followAndLiveAdapterProvider.get());
  }

  /**
   * Static so that generated components can set the field without building an injector. It writes
   * the field directly, so the field cannot be private.
   */
  public static void injectFollowAndLiveAdapter(TabFollowFragment instance,
      FollowAndLiveAdapter followAndLiveAdapter) {
    instance.followAndLiveAdapter = followAndLiveAdapter;
  }
}
