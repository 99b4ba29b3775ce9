/*
 * Dagger Factory for ScanCodeLoginPresenterImpl, which needs no dependencies; create returns the
 * single static factory, and get or newInstance build a new presenter every time.
 */
package com.briletix.atteacher.viewPager.login;

import dagger.internal.Factory;

public final class ScanCodeLoginPresenterImpl_Factory
    implements Factory<ScanCodeLoginPresenterImpl> {
  private static final ScanCodeLoginPresenterImpl_Factory INSTANCE =
      new ScanCodeLoginPresenterImpl_Factory();

  @Override
  public ScanCodeLoginPresenterImpl get() {
    return new ScanCodeLoginPresenterImpl();
  }

  public static ScanCodeLoginPresenterImpl_Factory create() {
    return INSTANCE;
  }

  public static ScanCodeLoginPresenterImpl newInstance() {
    return new ScanCodeLoginPresenterImpl();
  }
}
