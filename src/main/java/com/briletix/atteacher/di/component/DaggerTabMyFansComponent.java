/*
 * Provides a TabMyFansFragment with its presenter. The Builder takes a view and an AppComponent,
 * and build() refuses to continue unless both were given. The component links the repository
 * manager to the model, then the model and view to the presenter. These objects are built lazily
 * on the first inject(), and each exists once per component instance.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.briletix.atteacher.mvp.contract.TabMyFansContract;
import com.briletix.atteacher.mvp.model.TabMyFansModel;
import com.briletix.atteacher.mvp.model.TabMyFansModel_Factory;
import com.briletix.atteacher.mvp.presenter.TabMyFansPresenter;
import com.briletix.atteacher.mvp.presenter.TabMyFansPresenter_Factory;
import com.briletix.atteacher.mvp.ui.fragment.fans.TabMyFansFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTabMyFansComponent implements TabMyFansComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TabMyFansModel> tabMyFansModelProvider;

  private Provider<TabMyFansContract.View> viewProvider;

  private Provider<TabMyFansPresenter> tabMyFansPresenterProvider;

  private DaggerTabMyFansComponent(AppComponent appComponentParam, TabMyFansContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static TabMyFansComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final TabMyFansContract.View viewParam) {
    // The AppComponent is not queried here; the repository manager is fetched when the model
    // factory first asks for it.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck stores the first model so it is never rebuilt.
    this.tabMyFansModelProvider = DoubleCheck.provider(TabMyFansModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // The presenter factory captures the model and view providers assigned above, so this line
    // must follow them. DoubleCheck keeps one presenter per component.
    this.tabMyFansPresenterProvider = DoubleCheck.provider(TabMyFansPresenter_Factory.create((Provider) tabMyFansModelProvider, viewProvider));
  }

  @Override
  public void inject(TabMyFansFragment fragment) {
    injectTabMyFansFragment(fragment);
  }

  private TabMyFansFragment injectTabMyFansFragment(TabMyFansFragment instance) {
    // Sets mPresenter from the base fragment class. The first call here creates the model and
    // presenter, and repeated calls share them.
    BaseFragment_MembersInjector.injectMPresenter(instance, tabMyFansPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements TabMyFansComponent.Builder {
    private TabMyFansContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TabMyFansContract.View view) {
      // A null view throws NullPointerException right here.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TabMyFansComponent build() {
      // Throws IllegalStateException if the view or AppComponent was left unset.
      Preconditions.checkBuilderRequirement(view, TabMyFansContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTabMyFansComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message when the AppComponent returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
