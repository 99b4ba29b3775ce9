/*
 * Sets up a TabMyFocusFragment's presenter. The Builder gathers a view and an AppComponent, and
 * build() checks that both are present. The constructor links the repository manager to the model,
 * then the model and view to the presenter. The first inject() creates both, and later injections
 * through the same component reuse them.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.briletix.atteacher.mvp.contract.TabMyFocusContract;
import com.briletix.atteacher.mvp.model.TabMyFocusModel;
import com.briletix.atteacher.mvp.model.TabMyFocusModel_Factory;
import com.briletix.atteacher.mvp.presenter.TabMyFocusPresenter;
import com.briletix.atteacher.mvp.presenter.TabMyFocusPresenter_Factory;
import com.briletix.atteacher.mvp.ui.fragment.fans.TabMyFocusFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTabMyFocusComponent implements TabMyFocusComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TabMyFocusModel> tabMyFocusModelProvider;

  private Provider<TabMyFocusContract.View> viewProvider;

  private Provider<TabMyFocusPresenter> tabMyFocusPresenterProvider;

  private DaggerTabMyFocusComponent(AppComponent appComponentParam, TabMyFocusContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static TabMyFocusComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final TabMyFocusContract.View viewParam) {
    // Delays the repositoryManager() call on the AppComponent until the model is created.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck keeps this component to a single model.
    this.tabMyFocusModelProvider = DoubleCheck.provider(TabMyFocusModel_Factory.create(repositoryManagerProvider));
    // Returns the very view object the Builder received, on every request.
    this.viewProvider = InstanceFactory.create(viewParam);
    // Depends on the model and view providers above being assigned first, since the factory
    // captures them. DoubleCheck caches one presenter for the whole component.
    this.tabMyFocusPresenterProvider = DoubleCheck.provider(TabMyFocusPresenter_Factory.create((Provider) tabMyFocusModelProvider, viewProvider));
  }

  @Override
  public void inject(TabMyFocusFragment fragment) {
    injectTabMyFocusFragment(fragment);
  }

  private TabMyFocusFragment injectTabMyFocusFragment(TabMyFocusFragment instance) {
    // The first call builds the model and then the presenter. Later injections get that same
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, tabMyFocusPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements TabMyFocusComponent.Builder {
    private TabMyFocusContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TabMyFocusContract.View view) {
      // Fails fast with NullPointerException on a null view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TabMyFocusComponent build() {
      // Throws IllegalStateException when either required value is missing.
      Preconditions.checkBuilderRequirement(view, TabMyFocusContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTabMyFocusComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the AppComponent yields no repository
      // manager.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
