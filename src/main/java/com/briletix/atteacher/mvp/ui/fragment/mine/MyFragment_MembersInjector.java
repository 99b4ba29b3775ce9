/*
 * Fills a MyFragment with a presenter, set through the base fragment's injector, and with three
 * item adapters written directly into its adapter1 to adapter3 fields. The static inject methods
 * allow each field to be set on its own.
 */
package com.briletix.atteacher.mvp.ui.fragment.mine;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.briletix.atteacher.mvp.presenter.MyPresenter;
import com.briletix.atteacher.mvp.ui.adapter.MyItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> mPresenterProvider;
  private final Provider<MyItemAdapter> adapterProvider;

  public MyFragment_MembersInjector(
      Provider<MyPresenter> mPresenterProvider, Provider<MyItemAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<MyPresenter> mPresenterProvider, Provider<MyItemAdapter> adapterProvider) {
    return new MyFragment_MembersInjector(mPresenterProvider, adapterProvider);}

  @Override
  public void injectMembers(MyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // get() is called once per field, so the three fields hold separate adapters unless the
    // MyItemAdapter binding is scoped to return one shared instance.
    injectAdapter1(instance, adapterProvider.get());
    injectAdapter2(instance, adapterProvider.get());
    injectAdapter3(instance, adapterProvider.get());
  }

  public static void injectAdapter1(MyFragment instance, MyItemAdapter adapter1) {
    // The field is assigned directly from this class, so it must be visible within the package.
    instance.adapter1 = adapter1;
  }

  public static void injectAdapter2(MyFragment instance, MyItemAdapter adapter2) {
    instance.adapter2 = adapter2;
  }

  public static void injectAdapter3(MyFragment instance, MyItemAdapter adapter3) {
    instance.adapter3 = adapter3;
  }
}
