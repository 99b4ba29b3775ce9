/*
 * Fills a MarkRankListActivity's injected members. injectMembers takes a presenter and an adapter
 * from the two providers held since construction. It stores the presenter through the base
 * activity's injector and assigns the adapter to the field directly. create is a static shortcut
 * for the constructor, and injectAdapter can be called alone to set just the adapter.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter.MarkRankListActivityPresenter;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.adapter.RankListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarkRankListActivity_MembersInjector implements MembersInjector<MarkRankListActivity> {
  private final Provider<MarkRankListActivityPresenter> mPresenterProvider;

  private final Provider<RankListAdapter> adapterProvider;

  public MarkRankListActivity_MembersInjector(
      Provider<MarkRankListActivityPresenter> mPresenterProvider,
      Provider<RankListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MarkRankListActivity> create(
      Provider<MarkRankListActivityPresenter> mPresenterProvider,
      Provider<RankListAdapter> adapterProvider) {
    return new MarkRankListActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MarkRankListActivity instance) {
    // Each call asks the providers again, so whether instances share objects depends on how the
    // providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(MarkRankListActivity instance, RankListAdapter adapter) {
    instance.adapter = adapter;
  }
}
