/*
 * Supplies a TabAllRankFragment with its presenter. The builder gathers the fragment's view and
 * the AppComponent; initialize links repository manager, model and presenter providers; inject
 * sets only the presenter field. Model and presenter are memoized per component, so every
 * injection through one component shares them, and they are first built when inject requests the
 * presenter.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.briletix.atteacher.mvp.contract.TabAllRankContract;
import com.briletix.atteacher.mvp.model.TabAllRankModel;
import com.briletix.atteacher.mvp.model.TabAllRankModel_Factory;
import com.briletix.atteacher.mvp.presenter.TabAllRankPresenter;
import com.briletix.atteacher.mvp.presenter.TabAllRankPresenter_Factory;
import com.briletix.atteacher.mvp.ui.fragment.fans.TabAllRankFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTabAllRankComponent implements TabAllRankComponent {
  // Kept as a provider so the app component is consulted only when the model is actually
  // constructed.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TabAllRankModel> tabAllRankModelProvider;

  private Provider<TabAllRankContract.View> viewProvider;

  private Provider<TabAllRankPresenter> tabAllRankPresenterProvider;

  // Reached only from Builder.build, after both inputs have been checked for null.
  private DaggerTabAllRankComponent(AppComponent appComponentParam,
      TabAllRankContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static TabAllRankComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final TabAllRankContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // The repository provider must already be set, since this factory holds onto the provider
    // object passed to it. DoubleCheck ensures a single model per component.
    this.tabAllRankModelProvider = DoubleCheck.provider(TabAllRankModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // raw cast: the presenter factory takes a provider of the contract's model type
    this.tabAllRankPresenterProvider = DoubleCheck.provider(TabAllRankPresenter_Factory.create((Provider) tabAllRankModelProvider, viewProvider));
  }

  @Override
  public void inject(TabAllRankFragment TabAllRankFragment) {
    injectTabAllRankFragment(TabAllRankFragment);
  }

  private TabAllRankFragment injectTabAllRankFragment(TabAllRankFragment tabAllRankFragment) {
    // The only field set on this fragment; the first get creates the presenter and later calls
    // return the cached one.
    BaseFragment_MembersInjector.injectMPresenter(tabAllRankFragment, tabAllRankPresenterProvider.get());
    return tabAllRankFragment;
  }

  // Null passed to either setter is rejected at once with NullPointerException; a repeated call
  // overwrites the earlier value.
  private static final class Builder implements TabAllRankComponent.Builder {
    private TabAllRankContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TabAllRankContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TabAllRankComponent build() {
      // If a setter was skipped, this throws IllegalStateException naming the missing type; each
      // build creates a fresh component with its own caches.
      Preconditions.checkBuilderRequirement(view, TabAllRankContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTabAllRankComponent(appComponent, view);
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails fast with this message if the app component returns null, so the model never
      // receives a null repository manager.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
