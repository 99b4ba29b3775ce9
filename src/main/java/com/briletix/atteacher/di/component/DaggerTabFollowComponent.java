/*
 * Equips a TabFollowFragment with its presenter and list adapter. The builder records the
 * fragment's view and the AppComponent, and initialize connects the repository manager, model and
 * presenter providers. inject sets the memoized presenter and a newly created
 * FollowAndLiveAdapter, with no Unused field involved. Model and presenter are made once per
 * component, on the first injection, while the adapter is new on each call.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.briletix.atteacher.mvp.contract.TabFollowContract;
import com.briletix.atteacher.mvp.model.TabFollowModel;
import com.briletix.atteacher.mvp.model.TabFollowModel_Factory;
import com.briletix.atteacher.mvp.presenter.TabFollowPresenter;
import com.briletix.atteacher.mvp.presenter.TabFollowPresenter_Factory;
import com.briletix.atteacher.mvp.ui.adapter.FollowAndLiveAdapter;
import com.briletix.atteacher.mvp.ui.fragment.follow.TabFollowFragment;
import com.briletix.atteacher.mvp.ui.fragment.follow.TabFollowFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTabFollowComponent implements TabFollowComponent {
  // Reads from the app component only when asked, keeping component construction free of
  // repository access.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TabFollowModel> tabFollowModelProvider;

  private Provider<TabFollowContract.View> viewProvider;

  private Provider<TabFollowPresenter> tabFollowPresenterProvider;

  // Only Builder.build calls this, after confirming both inputs are present.
  private DaggerTabFollowComponent(AppComponent appComponentParam,
      TabFollowContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static TabFollowComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final TabFollowContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // Depends on the field assigned just above, since the factory retains the provider object
    // passed in. DoubleCheck caches one model per component.
    this.tabFollowModelProvider = DoubleCheck.provider(TabFollowModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // raw cast: the presenter factory takes a provider of the contract's model type
    this.tabFollowPresenterProvider = DoubleCheck.provider(TabFollowPresenter_Factory.create((Provider) tabFollowModelProvider, viewProvider));
  }

  @Override
  public void inject(TabFollowFragment TabFollowFragment) {
    injectTabFollowFragment(TabFollowFragment);
  }

  private TabFollowFragment injectTabFollowFragment(TabFollowFragment tabFollowFragment) {
    // The first injection builds and caches the presenter; any further inject on this component
    // receives the same one.
    BaseFragment_MembersInjector.injectMPresenter(tabFollowFragment, tabFollowPresenterProvider.get());
    // A new adapter on every injection, so each fragment gets its own instance even though the
    // presenter is shared.
    TabFollowFragment_MembersInjector.injectFollowAndLiveAdapter(tabFollowFragment, new FollowAndLiveAdapter());
    return tabFollowFragment;
  }

  // Each setter throws NullPointerException on null right away and returns the builder; repeating
  // a setter keeps the newest value.
  private static final class Builder implements TabFollowComponent.Builder {
    private TabFollowContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TabFollowContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TabFollowComponent build() {
      // Throws IllegalStateException naming the type when a setter was skipped; repeated builds
      // give independent components with their own cached objects.
      Preconditions.checkBuilderRequirement(view, TabFollowContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTabFollowComponent(appComponent, view);
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Rejects a null result from the app component with this message so the model is never given
      // a null repository manager.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
