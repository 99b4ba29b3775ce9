/*
 * Injects a presenter into a TabLiveFragment. build() requires both a view and an AppComponent on
 * the Builder before it constructs the component. The constructor wires the repository manager
 * into the model, then the model and view into the presenter. Both are made on the first inject()
 * call and then reused for as long as this component lives.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.briletix.atteacher.mvp.contract.TabLiveContract;
import com.briletix.atteacher.mvp.model.TabLiveModel;
import com.briletix.atteacher.mvp.model.TabLiveModel_Factory;
import com.briletix.atteacher.mvp.presenter.TabLivePresenter;
import com.briletix.atteacher.mvp.presenter.TabLivePresenter_Factory;
import com.briletix.atteacher.mvp.ui.fragment.live.TabLiveFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTabLiveComponent implements TabLiveComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TabLiveModel> tabLiveModelProvider;

  private Provider<TabLiveContract.View> viewProvider;

  private Provider<TabLivePresenter> tabLivePresenterProvider;

  private DaggerTabLiveComponent(AppComponent appComponentParam, TabLiveContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static TabLiveComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final TabLiveContract.View viewParam) {
    // Reads the repository manager from the AppComponent lazily, when the model is first built.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck caches the model, so the repository manager is fetched at most once here.
    this.tabLiveModelProvider = DoubleCheck.provider(TabLiveModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // Must come after the model and view providers, which the presenter factory captures. With
    // DoubleCheck, only one presenter is made per component.
    this.tabLivePresenterProvider = DoubleCheck.provider(TabLivePresenter_Factory.create((Provider) tabLiveModelProvider, viewProvider));
  }

  @Override
  public void inject(TabLiveFragment fragment) {
    injectTabLiveFragment(fragment);
  }

  private TabLiveFragment injectTabLiveFragment(TabLiveFragment instance) {
    // The first call creates the model and presenter. Later injections receive the same presenter
    // object.
    BaseFragment_MembersInjector.injectMPresenter(instance, tabLivePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements TabLiveComponent.Builder {
    private TabLiveContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TabLiveContract.View view) {
      // Rejects null immediately with NullPointerException instead of waiting for build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TabLiveComponent build() {
      // Either missing requirement makes build() throw IllegalStateException.
      Preconditions.checkBuilderRequirement(view, TabLiveContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTabLiveComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the AppComponent returns a null
      // repository manager.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
