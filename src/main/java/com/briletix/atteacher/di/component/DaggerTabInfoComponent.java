/*
 * Gives a TabInfoFragment its presenter. The Builder collects a view and an AppComponent, and
 * build() rejects a missing one. initialize() then chains the providers: repository manager to
 * model, and model plus view to presenter. The model and presenter are created lazily on the first
 * injection, and each is made only once for this component instance.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.briletix.atteacher.mvp.contract.TabInfoContract;
import com.briletix.atteacher.mvp.model.TabInfoModel;
import com.briletix.atteacher.mvp.model.TabInfoModel_Factory;
import com.briletix.atteacher.mvp.presenter.TabInfoPresenter;
import com.briletix.atteacher.mvp.presenter.TabInfoPresenter_Factory;
import com.briletix.atteacher.mvp.ui.fragment.info.TabInfoFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTabInfoComponent implements TabInfoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TabInfoModel> tabInfoModelProvider;

  private Provider<TabInfoContract.View> viewProvider;

  private Provider<TabInfoPresenter> tabInfoPresenterProvider;

  private DaggerTabInfoComponent(AppComponent appComponentParam, TabInfoContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static TabInfoComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final TabInfoContract.View viewParam) {
    // Defers the call to the AppComponent until the model factory first needs a repository
    // manager.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.tabInfoModelProvider = DoubleCheck.provider(TabInfoModel_Factory.create(repositoryManagerProvider));
    // InstanceFactory hands back the exact view given to the Builder on every get().
    this.viewProvider = InstanceFactory.create(viewParam);
    // Assigned last because this factory holds the model and view providers just set. Caching
    // through DoubleCheck means every fragment injected through this component shares one
    // presenter.
    this.tabInfoPresenterProvider = DoubleCheck.provider(TabInfoPresenter_Factory.create((Provider) tabInfoModelProvider, viewProvider));
  }

  @Override
  public void inject(TabInfoFragment fragment) {
    injectTabInfoFragment(fragment);
  }

  private TabInfoFragment injectTabInfoFragment(TabInfoFragment instance) {
    // Sets the fragment's mPresenter field from the base fragment class. The first call triggers
    // creation of the model and presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, tabInfoPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements TabInfoComponent.Builder {
    private TabInfoContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TabInfoContract.View view) {
      // A null view fails here at once with NullPointerException, before build() is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TabInfoComponent build() {
      // Throws IllegalStateException when the view or AppComponent was never set, so a half-filled
      // Builder cannot yield a component.
      Preconditions.checkBuilderRequirement(view, TabInfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTabInfoComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if repositoryManager() returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
