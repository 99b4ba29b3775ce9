/*
 * Injects a TabTwoLevelDCOverviewFragment, giving it a TabDCOverviewPresenter even though the
 * fragment and presenter names differ. The builder takes a TabDCOverviewContract.View and the
 * AppComponent. initialize chains repository manager, model and presenter providers, with the last
 * two memoized. inject sets the cached presenter and a new Unused. No model or presenter exists
 * until the first inject asks for the presenter, and later injections through the same component
 * reuse both.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.briletix.atteacher.mvp.contract.TabDCOverviewContract;
import com.briletix.atteacher.mvp.model.TabDCOverviewModel;
import com.briletix.atteacher.mvp.model.TabDCOverviewModel_Factory;
import com.briletix.atteacher.mvp.presenter.TabDCOverviewPresenter;
import com.briletix.atteacher.mvp.presenter.TabDCOverviewPresenter_Factory;
import com.briletix.atteacher.mvp.ui.fragment.dc.TabTwoLevelDCOverviewFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTabDCOverviewComponent implements TabDCOverviewComponent {
  // Pulls the repository manager from the app component lazily, at model construction time rather
  // than during wiring.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TabDCOverviewModel> tabDCOverviewModelProvider;

  private Provider<TabDCOverviewContract.View> viewProvider;

  private Provider<TabDCOverviewPresenter> tabDCOverviewPresenterProvider;

  // Runs only from Builder.build, so both parameters are known to be non-null here.
  private DaggerTabDCOverviewComponent(AppComponent appComponentParam,
      TabDCOverviewContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static TabDCOverviewComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final TabDCOverviewContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // The repository provider has to be assigned before this line, since the factory keeps that
    // reference. The DoubleCheck wrapper makes a single model per component.
    this.tabDCOverviewModelProvider = DoubleCheck.provider(TabDCOverviewModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // raw cast: the presenter factory takes a provider of the contract's model type
    this.tabDCOverviewPresenterProvider = DoubleCheck.provider(TabDCOverviewPresenter_Factory.create((Provider) tabDCOverviewModelProvider, viewProvider));
  }

  @Override
  public void inject(TabTwoLevelDCOverviewFragment TabTwoLevelDCOverviewFragment) {
    // The fragment's declared type is the two-level overview fragment, and this is the only
    // injection entry point on the component.
    injectTabTwoLevelDCOverviewFragment(TabTwoLevelDCOverviewFragment);
  }

  private TabTwoLevelDCOverviewFragment injectTabTwoLevelDCOverviewFragment(TabTwoLevelDCOverviewFragment tabTwoLevelDCOverviewFragment) {
    // On the first call this builds the presenter through the chain in initialize; afterwards the
    // cached presenter is returned.
    BaseFragment_MembersInjector.injectMPresenter(tabTwoLevelDCOverviewFragment, tabDCOverviewPresenterProvider.get());
    // A fresh Unused per injection, independent of the cached presenter.
    BaseLazyLoadFragment_MembersInjector.injectMUnused(tabTwoLevelDCOverviewFragment, new Unused());
    return tabTwoLevelDCOverviewFragment;
  }

  // Null arguments to either setter are refused immediately with NullPointerException, and a later
  // call replaces an earlier value.
  private static final class Builder implements TabDCOverviewComponent.Builder {
    private TabDCOverviewContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TabDCOverviewContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TabDCOverviewComponent build() {
      // A skipped setter produces IllegalStateException naming its type; each successful build
      // yields a new component with separate caches.
      Preconditions.checkBuilderRequirement(view, TabDCOverviewContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTabDCOverviewComponent(appComponent, view);
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager is caught here and reported with this message instead of
      // propagating into the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
