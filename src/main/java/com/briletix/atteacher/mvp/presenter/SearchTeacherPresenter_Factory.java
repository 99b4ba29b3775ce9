/*
 * Dagger factory for SearchTeacherPresenter that keeps providers for the model and view; each
 * get() builds a new presenter from fresh provider values.
 */
package com.briletix.atteacher.mvp.presenter;

import com.briletix.atteacher.mvp.contract.SearchTeacherContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTeacherPresenter_Factory implements Factory<SearchTeacherPresenter> {
  private final Provider<SearchTeacherContract.Model> modelProvider;

  private final Provider<SearchTeacherContract.View> rootViewProvider;

  public SearchTeacherPresenter_Factory(
      Provider<SearchTeacherContract.Model> modelProvider,
      Provider<SearchTeacherContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SearchTeacherPresenter get() {
    return new SearchTeacherPresenter(
        modelProvider.get(),
        rootViewProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is built until get() is called.
   */
  public static SearchTeacherPresenter_Factory create(
      Provider<SearchTeacherContract.Model> modelProvider,
      Provider<SearchTeacherContract.View> rootViewProvider) {
    return new SearchTeacherPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Builds a presenter directly from ready model and view objects, without providers.
   */
  public static SearchTeacherPresenter newInstance(
      SearchTeacherContract.Model model, SearchTeacherContract.View rootView) {
    return new SearchTeacherPresenter(model, rootView);
  }
}
