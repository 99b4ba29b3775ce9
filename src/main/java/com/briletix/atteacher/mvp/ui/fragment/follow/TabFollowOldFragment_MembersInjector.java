/*
 * Dagger members injector that fills the fragment's injected fields from two providers.
 * injectMembers first sets the presenter through the base fragment's injector, then assigns the
 * adapter field, and the fragment then uses both during setup.
 */
package com.briletix.atteacher.mvp.ui.fragment.follow;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TabFollowPresenter;
import com.briletix.atteacher.mvp.ui.adapter.FollowAndLiveAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TabFollowOldFragment_MembersInjector implements MembersInjector<TabFollowOldFragment> {
  private final Provider<TabFollowPresenter> mPresenterProvider;

  private final Provider<FollowAndLiveAdapter> followAndLiveAdapterProvider;

  public TabFollowOldFragment_MembersInjector(Provider<TabFollowPresenter> mPresenterProvider,
      Provider<FollowAndLiveAdapter> followAndLiveAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.followAndLiveAdapterProvider = followAndLiveAdapterProvider;
  }

  public static MembersInjector<TabFollowOldFragment> create(
      Provider<TabFollowPresenter> mPresenterProvider,
      Provider<FollowAndLiveAdapter> followAndLiveAdapterProvider) {
    return new TabFollowOldFragment_MembersInjector(mPresenterProvider, followAndLiveAdapterProvider);
  }

  @Override
  public void injectMembers(TabFollowOldFragment instance) {
    // The presenter goes through the base class injector because mPresenter is declared in
    // BaseFragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFollowAndLiveAdapter(instance, followAndLiveAdapterProvider.get());
  }

  public static void injectFollowAndLiveAdapter(TabFollowOldFragment instance,
      FollowAndLiveAdapter followAndLiveAdapter) {
    // A direct write works because the field has package access and this class is in the same
    // package.
    instance.followAndLiveAdapter = followAndLiveAdapter;
  }
}
