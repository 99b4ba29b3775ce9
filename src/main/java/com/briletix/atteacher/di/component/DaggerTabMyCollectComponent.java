/*
 * Fills a TabMyCollectFragment's injected fields: its presenter and an Unused object for the
 * lazy-load base class. The Builder needs a view and an AppComponent, and build() checks that both
 * were set. initialize() chains the repository manager to the model, then the model and view to
 * the presenter. Both are created on the first inject() and kept for this component's lifetime.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.briletix.atteacher.mvp.contract.TabMyCollectContract;
import com.briletix.atteacher.mvp.model.TabMyCollectModel;
import com.briletix.atteacher.mvp.model.TabMyCollectModel_Factory;
import com.briletix.atteacher.mvp.presenter.TabMyCollectPresenter;
import com.briletix.atteacher.mvp.presenter.TabMyCollectPresenter_Factory;
import com.briletix.atteacher.mvp.ui.fragment.collect.TabMyCollectFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTabMyCollectComponent implements TabMyCollectComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TabMyCollectModel> tabMyCollectModelProvider;

  private Provider<TabMyCollectContract.View> viewProvider;

  private Provider<TabMyCollectPresenter> tabMyCollectPresenterProvider;

  private DaggerTabMyCollectComponent(AppComponent appComponentParam, TabMyCollectContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static TabMyCollectComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final TabMyCollectContract.View viewParam) {
    // Wraps the AppComponent so repositoryManager() is only called when the model is first needed.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Cached by DoubleCheck, so this component makes one model at most.
    this.tabMyCollectModelProvider = DoubleCheck.provider(TabMyCollectModel_Factory.create(repositoryManagerProvider));
    // Always returns the same view object given to the Builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    // Placed after the model and view providers because the factory captures them now. DoubleCheck
    // makes the presenter shared by all fragments injected through this component.
    this.tabMyCollectPresenterProvider = DoubleCheck.provider(TabMyCollectPresenter_Factory.create((Provider) tabMyCollectModelProvider, viewProvider));
  }

  @Override
  public void inject(TabMyCollectFragment fragment) {
    injectTabMyCollectFragment(fragment);
  }

  private TabMyCollectFragment injectTabMyCollectFragment(TabMyCollectFragment instance) {
    // The first injection builds the model and presenter. Later ones reuse that presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, tabMyCollectPresenterProvider.get());
    // Unlike the presenter, a new Unused is made on every injection and set into the lazy-load
    // base class's mUnused field.
    BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, new Unused());
    return instance;
  }

  private static final class Builder implements TabMyCollectComponent.Builder {
    private TabMyCollectContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TabMyCollectContract.View view) {
      // Throws NullPointerException at once for a null view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TabMyCollectComponent build() {
      // Throws IllegalStateException if either builder method was skipped. The setters themselves
      // can be called in any order.
      Preconditions.checkBuilderRequirement(view, TabMyCollectContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTabMyCollectComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails with NullPointerException and this message if the AppComponent supplies no
      // repository manager.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
