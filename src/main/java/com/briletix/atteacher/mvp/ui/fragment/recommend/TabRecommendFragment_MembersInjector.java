/*
 * Dagger members injector that supplies TabRecommendFragment's presenter. It keeps a Provider, and
 * each injectMembers call takes a TabRecommendPresenter from it and passes it to the base
 * fragment's injector, which sets mPresenter; create builds the same injector.
 */
package com.briletix.atteacher.mvp.ui.fragment.recommend;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.TabRecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabRecommendFragment_MembersInjector implements MembersInjector<TabRecommendFragment> {
  private final Provider<TabRecommendPresenter> mPresenterProvider;

  public TabRecommendFragment_MembersInjector(Provider<TabRecommendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabRecommendFragment> create(
      Provider<TabRecommendPresenter> mPresenterProvider) {
    return new TabRecommendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabRecommendFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
