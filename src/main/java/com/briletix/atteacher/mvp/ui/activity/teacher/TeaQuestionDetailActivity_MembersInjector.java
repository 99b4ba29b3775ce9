/*
 * Injects the presenter into TeaQuestionDetailActivity: each injectMembers call takes one instance
 * from the provider and stores it through the base activity's mPresenter setter.
 */
package com.briletix.atteacher.mvp.ui.activity.teacher;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.presenter.StuTeaQuesDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TeaQuestionDetailActivity_MembersInjector implements MembersInjector<TeaQuestionDetailActivity> {
  /**
   * Asked once per injectMembers call; the provider's binding decides whether that yields a new or
   * a shared presenter.
   */
  private final Provider<StuTeaQuesDetailPresenter> mPresenterProvider;

  public TeaQuestionDetailActivity_MembersInjector(Provider<StuTeaQuesDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeaQuestionDetailActivity> create(
      Provider<StuTeaQuesDetailPresenter> mPresenterProvider) {
    return new TeaQuestionDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeaQuestionDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
