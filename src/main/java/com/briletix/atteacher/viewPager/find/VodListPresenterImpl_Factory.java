/*
 * Dagger Factory for VodListPresenterImpl: create hands back one shared factory instance, and both
 * get and newInstance construct a new presenter on each call.
 */
package com.briletix.atteacher.viewPager.find;

import dagger.internal.Factory;

public final class VodListPresenterImpl_Factory
    implements Factory<VodListPresenterImpl> {
  private static final VodListPresenterImpl_Factory INSTANCE =
      new VodListPresenterImpl_Factory();

  @Override
  public VodListPresenterImpl get() {
    return new VodListPresenterImpl();
  }

  public static VodListPresenterImpl_Factory create() {
    return INSTANCE;
  }

  public static VodListPresenterImpl newInstance() {
    return new VodListPresenterImpl();
  }
}
