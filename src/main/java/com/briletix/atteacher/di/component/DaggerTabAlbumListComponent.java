/*
 * Builds the object graph for a TabAlbumListFragment. Its builder takes the fragment's view plus
 * the shared AppComponent, and initialize links repository manager, model and presenter providers
 * in that order. inject then gives the fragment the presenter and a new Unused. Model and
 * presenter are cached per component, so repeated injections through one component share them, and
 * both are created lazily on the first inject.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.briletix.atteacher.mvp.contract.TabAlbumListContract;
import com.briletix.atteacher.mvp.model.TabAlbumListModel;
import com.briletix.atteacher.mvp.model.TabAlbumListModel_Factory;
import com.briletix.atteacher.mvp.presenter.TabAlbumListPresenter;
import com.briletix.atteacher.mvp.presenter.TabAlbumListPresenter_Factory;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAlbumListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTabAlbumListComponent implements TabAlbumListComponent {
  // Each get reaches back into the app component; no repository manager is fetched while the graph
  // is merely being wired.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TabAlbumListModel> tabAlbumListModelProvider;

  private Provider<TabAlbumListContract.View> viewProvider;

  private Provider<TabAlbumListPresenter> tabAlbumListPresenterProvider;

  // Only reachable through Builder.build, which guarantees both arguments are non-null.
  private DaggerTabAlbumListComponent(AppComponent appComponentParam,
      TabAlbumListContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static TabAlbumListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final TabAlbumListContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // Placed after the repository provider is assigned, since the factory keeps the provider
    // object it is given. The DoubleCheck wrapper makes one model per component instance.
    this.tabAlbumListModelProvider = DoubleCheck.provider(TabAlbumListModel_Factory.create(repositoryManagerProvider));
    // Wraps the already-built view so the presenter factory can take it as a provider like its
    // other input.
    this.viewProvider = InstanceFactory.create(viewParam);
    // raw cast: the presenter factory takes a provider of the contract's model type
    this.tabAlbumListPresenterProvider = DoubleCheck.provider(TabAlbumListPresenter_Factory.create((Provider) tabAlbumListModelProvider, viewProvider));
  }

  @Override
  public void inject(TabAlbumListFragment TabAlbumListFragment) {
    injectTabAlbumListFragment(TabAlbumListFragment);
  }

  private TabAlbumListFragment injectTabAlbumListFragment(TabAlbumListFragment tabAlbumListFragment) {
    // Calling get here is what triggers construction of the presenter, and with it the model, on
    // the first injection only.
    BaseFragment_MembersInjector.injectMPresenter(tabAlbumListFragment, tabAlbumListPresenterProvider.get());
    // A separate Unused object per injection, not cached.
    BaseLazyLoadFragment_MembersInjector.injectMUnused(tabAlbumListFragment, new Unused());
    return tabAlbumListFragment;
  }

  // A setter passed null throws NullPointerException immediately; setters may be called in any
  // order before build.
  private static final class Builder implements TabAlbumListComponent.Builder {
    private TabAlbumListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TabAlbumListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TabAlbumListComponent build() {
      // Both checks must pass before construction; a missing value raises IllegalStateException
      // that names its type. Calling build again yields an independent component.
      Preconditions.checkBuilderRequirement(view, TabAlbumListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTabAlbumListComponent(appComponent, view);
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component stops here with a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
