/*
 * Fills a MarkResultActivity's injected members from the two providers held since construction.
 * injectMembers gets a presenter and stores it through the base activity's injector, then gets a
 * RankTop3Adapter and assigns it to the activity's field. create wraps the constructor, and
 * injectAdapter sets only the adapter.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter.MarkResultPresenter;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.adapter.RankTop3Adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarkResultActivity_MembersInjector implements MembersInjector<MarkResultActivity> {
  private final Provider<MarkResultPresenter> mPresenterProvider;

  private final Provider<RankTop3Adapter> adapterProvider;

  public MarkResultActivity_MembersInjector(
      Provider<MarkResultPresenter> mPresenterProvider,
      Provider<RankTop3Adapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MarkResultActivity> create(
      Provider<MarkResultPresenter> mPresenterProvider,
      Provider<RankTop3Adapter> adapterProvider) {
    return new MarkResultActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MarkResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // initData passes this field to the recycler view, so injection has to happen first for the
    // list to show anything.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(MarkResultActivity instance, RankTop3Adapter adapter) {
    instance.adapter = adapter;
  }
}
