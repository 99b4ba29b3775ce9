/*
 * Dagger MembersInjector for TeaAndStuGrowFragment that sets its presenter through the base
 * fragment's injector, using the provider passed to the constructor.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.GrowTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeaAndStuGrowFragment_MembersInjector implements MembersInjector<TeaAndStuGrowFragment> {
  private final Provider<GrowTeacherPresenter> mPresenterProvider;

  public TeaAndStuGrowFragment_MembersInjector(Provider<GrowTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that Dagger components use to get an injector bound to a presenter provider.
   */
  public static MembersInjector<TeaAndStuGrowFragment> create(
      Provider<GrowTeacherPresenter> mPresenterProvider) {
    return new TeaAndStuGrowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeaAndStuGrowFragment instance) {
    // Each injection asks the provider again, so whether fragments share one presenter depends on
    // the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
