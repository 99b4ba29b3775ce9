/*
 * Sets the presenter field of a ScanCodeLoginFragment from a provider; the fragment's initInjector
 * triggers this through its component, and initViews then uses the field.
 */
package com.briletix.atteacher.mvp.ui.fragment.login;

import com.briletix.atteacher.viewPager.login.ScanCodeLoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanCodeLoginFragment_MembersInjector implements MembersInjector<ScanCodeLoginFragment> {
  private final Provider<ScanCodeLoginPresenterImpl> mListPresenterProvider;

  public ScanCodeLoginFragment_MembersInjector(
      Provider<ScanCodeLoginPresenterImpl> mListPresenterProvider) {
    this.mListPresenterProvider = mListPresenterProvider;
  }

  public static MembersInjector<ScanCodeLoginFragment> create(
      Provider<ScanCodeLoginPresenterImpl> mListPresenterProvider) {
    return new ScanCodeLoginFragment_MembersInjector(mListPresenterProvider);
  }

  @Override
  public void injectMembers(ScanCodeLoginFragment instance) {
    injectMListPresenter(instance, mListPresenterProvider.get());
  }

  /**
   * Static so the field can be set on an instance already at hand; the field must stay non-private
   * for this assignment to compile.
   */
  public static void injectMListPresenter(ScanCodeLoginFragment instance,
      ScanCodeLoginPresenterImpl mListPresenter) {
    instance.mListPresenter = mListPresenter;
  }
}
