/*
 * Supplies a TabHomeSearchFragment with its presenter. A caller gives the Builder a view and an
 * AppComponent, and build() checks both before the constructor links the providers. The
 * AppComponent's repository manager feeds the model, and the model together with the view feeds
 * the presenter. Nothing is built until inject() asks for the presenter, and one component
 * instance keeps a single model and a single presenter.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.briletix.atteacher.mvp.contract.TabHomeSearchContract;
import com.briletix.atteacher.mvp.model.TabHomeSearchModel;
import com.briletix.atteacher.mvp.model.TabHomeSearchModel_Factory;
import com.briletix.atteacher.mvp.presenter.TabHomeSearchPresenter;
import com.briletix.atteacher.mvp.presenter.TabHomeSearchPresenter_Factory;
import com.briletix.atteacher.mvp.ui.fragment.home.TabHomeSearchFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTabHomeSearchComponent implements TabHomeSearchComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TabHomeSearchModel> tabHomeSearchModelProvider;

  private Provider<TabHomeSearchContract.View> viewProvider;

  private Provider<TabHomeSearchPresenter> tabHomeSearchPresenterProvider;

  private DaggerTabHomeSearchComponent(AppComponent appComponentParam, TabHomeSearchContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static TabHomeSearchComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final TabHomeSearchContract.View viewParam) {
    // Wraps the AppComponent so the repository manager is read only when the model is first
    // created, not here.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck keeps the first model it makes, so this component never builds a second one.
    this.tabHomeSearchModelProvider = DoubleCheck.provider(TabHomeSearchModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // Runs after the model and view providers are assigned because the presenter factory captures
    // them as they are now. DoubleCheck makes the presenter a single instance per component.
    this.tabHomeSearchPresenterProvider = DoubleCheck.provider(TabHomeSearchPresenter_Factory.create((Provider) tabHomeSearchModelProvider, viewProvider));
  }

  @Override
  public void inject(TabHomeSearchFragment fragment) {
    injectTabHomeSearchFragment(fragment);
  }

  private TabHomeSearchFragment injectTabHomeSearchFragment(TabHomeSearchFragment instance) {
    // The first call builds the model and then the presenter. Any later call, even for another
    // fragment, gets that same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, tabHomeSearchPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements TabHomeSearchComponent.Builder {
    private TabHomeSearchContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TabHomeSearchContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TabHomeSearchComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called. The two setters
      // may be called in either order.
      Preconditions.checkBuilderRequirement(view, TabHomeSearchContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTabHomeSearchComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the AppComponent hands back no repository
      // manager.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
