/*
 * Dagger Factory that supplies FindFanListPresenterImpl through its empty constructor; create
 * returns one shared stateless factory, while get and newInstance each build a fresh presenter.
 */
package com.briletix.atteacher.viewPager.find;

import dagger.internal.Factory;

public final class FindFanListPresenterImpl_Factory
    implements Factory<FindFanListPresenterImpl> {
  private static final FindFanListPresenterImpl_Factory INSTANCE =
      new FindFanListPresenterImpl_Factory();

  @Override
  public FindFanListPresenterImpl get() {
    return new FindFanListPresenterImpl();
  }

  public static FindFanListPresenterImpl_Factory create() {
    return INSTANCE;
  }

  public static FindFanListPresenterImpl newInstance() {
    return new FindFanListPresenterImpl();
  }
}
