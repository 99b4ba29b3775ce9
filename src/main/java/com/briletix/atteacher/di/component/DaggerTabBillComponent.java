/*
 * Prepares a TabBillFragment for use. A builder takes the fragment's view and the AppComponent,
 * and initialize chains repository manager, model and presenter providers. inject then fills three
 * fields: the shared presenter, a new Unused and a new MyWalletLogAdapter. The model and presenter
 * are cached once per component and are first built on the first injection, while the Unused and
 * adapter are recreated on every call.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.briletix.atteacher.mvp.contract.TabBillContract;
import com.briletix.atteacher.mvp.model.TabBillModel;
import com.briletix.atteacher.mvp.model.TabBillModel_Factory;
import com.briletix.atteacher.mvp.presenter.TabBillPresenter;
import com.briletix.atteacher.mvp.presenter.TabBillPresenter_Factory;
import com.briletix.atteacher.mvp.ui.adapter.MyWalletLogAdapter;
import com.briletix.atteacher.mvp.ui.fragment.pay.TabBillFragment;
import com.briletix.atteacher.mvp.ui.fragment.pay.TabBillFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTabBillComponent implements TabBillComponent {
  // Delegates to the app component on demand, so wiring the graph does not yet touch the
  // repository layer.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TabBillModel> tabBillModelProvider;

  private Provider<TabBillContract.View> viewProvider;

  private Provider<TabBillPresenter> tabBillPresenterProvider;

  // Callers must go through Builder.build, which rejects missing or null inputs before this runs.
  private DaggerTabBillComponent(AppComponent appComponentParam,
      TabBillContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static TabBillComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final TabBillContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // Must follow the assignment above, because the factory stores the provider reference it
    // receives. DoubleCheck limits construction to one model per component.
    this.tabBillModelProvider = DoubleCheck.provider(TabBillModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // raw cast: the presenter factory takes a provider of the contract's model type
    this.tabBillPresenterProvider = DoubleCheck.provider(TabBillPresenter_Factory.create((Provider) tabBillModelProvider, viewProvider));
  }

  @Override
  public void inject(TabBillFragment TabBillFragment) {
    injectTabBillFragment(TabBillFragment);
  }

  private TabBillFragment injectTabBillFragment(TabBillFragment tabBillFragment) {
    // The presenter is injected first; its first get builds the presenter and caches it for any
    // later inject on this component.
    BaseFragment_MembersInjector.injectMPresenter(tabBillFragment, tabBillPresenterProvider.get());
    BaseLazyLoadFragment_MembersInjector.injectMUnused(tabBillFragment, new Unused());
    // A fresh adapter each time, so two fragments injected by one component never share adapter
    // state.
    TabBillFragment_MembersInjector.injectAdapter(tabBillFragment, new MyWalletLogAdapter());
    return tabBillFragment;
  }

  // Setters throw NullPointerException for null and return the builder for chaining; the last call
  // to a setter wins.
  private static final class Builder implements TabBillComponent.Builder {
    private TabBillContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TabBillContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TabBillComponent build() {
      // A setter that was never called triggers IllegalStateException naming its type; each build
      // produces an independent component and caches.
      Preconditions.checkBuilderRequirement(view, TabBillContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTabBillComponent(appComponent, view);
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager into a NullPointerException with this message before the
      // model can use it.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
