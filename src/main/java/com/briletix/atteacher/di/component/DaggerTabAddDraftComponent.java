/*
 * Connects a TabAddDraftFragment to its presenter. A builder collects the fragment's view and the
 * app-wide AppComponent, then initialize chains providers: repository manager, then model, then
 * presenter. inject hands the fragment that presenter and a fresh Unused. The model and presenter
 * providers are memoized, so one component yields one model and one presenter no matter how often
 * inject runs, and neither is built before the first injection asks for the presenter.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.briletix.atteacher.mvp.contract.TabAddDraftContract;
import com.briletix.atteacher.mvp.model.TabAddDraftModel;
import com.briletix.atteacher.mvp.model.TabAddDraftModel_Factory;
import com.briletix.atteacher.mvp.presenter.TabAddDraftPresenter;
import com.briletix.atteacher.mvp.presenter.TabAddDraftPresenter_Factory;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAddDraftFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTabAddDraftComponent implements TabAddDraftComponent {
  // Wraps the app component rather than holding a repository manager, so nothing is fetched until
  // the model factory asks.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TabAddDraftModel> tabAddDraftModelProvider;

  private Provider<TabAddDraftContract.View> viewProvider;

  private Provider<TabAddDraftPresenter> tabAddDraftPresenterProvider;

  // Private, so instances come only from Builder.build, which has already refused null arguments.
  private DaggerTabAddDraftComponent(AppComponent appComponentParam, TabAddDraftContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static TabAddDraftComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final TabAddDraftContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // Must come after the line above, because the factory receives whatever the field holds now;
    // reversing the order would hand it null. DoubleCheck caches the first model so every later
    // request reuses it.
    this.tabAddDraftModelProvider = DoubleCheck.provider(TabAddDraftModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // raw cast: the presenter factory takes a provider of the contract's model type
    this.tabAddDraftPresenterProvider = DoubleCheck.provider(TabAddDraftPresenter_Factory.create((Provider) tabAddDraftModelProvider, viewProvider));
  }

  @Override
  public void inject(TabAddDraftFragment TabAddDraftFragment) {
    injectTabAddDraftFragment(TabAddDraftFragment);
  }

  private TabAddDraftFragment injectTabAddDraftFragment(TabAddDraftFragment tabAddDraftFragment) {
    // The first call builds and caches the presenter; a second inject on this component gets that
    // same presenter.
    BaseFragment_MembersInjector.injectMPresenter(tabAddDraftFragment, tabAddDraftPresenterProvider.get());
    // Unlike the presenter, a new Unused is made on every injection.
    BaseLazyLoadFragment_MembersInjector.injectMUnused(tabAddDraftFragment, new Unused());
    return tabAddDraftFragment;
  }

  // Each setter throws NullPointerException on null at once, and calling one twice keeps the last
  // value.
  private static final class Builder implements TabAddDraftComponent.Builder {
    private TabAddDraftContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TabAddDraftContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TabAddDraftComponent build() {
      // Throws IllegalStateException naming the type if its setter was never called; every
      // successful build returns a separate component with its own cached model and presenter.
      Preconditions.checkBuilderRequirement(view, TabAddDraftContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTabAddDraftComponent(appComponent, view);
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager fails here with this message instead of reaching the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
