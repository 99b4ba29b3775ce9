/*
 * Dagger factory for MyWalletLogAdapter: create() hands out one shared factory instance, while
 * get() and newInstance() each construct a new adapter on every call.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import dagger.internal.Factory;

public final class MyWalletLogAdapter_Factory implements Factory<MyWalletLogAdapter> {
  private static final MyWalletLogAdapter_Factory INSTANCE = new MyWalletLogAdapter_Factory();

  @Override
  public MyWalletLogAdapter get() {
    return new MyWalletLogAdapter();
  }

  public static MyWalletLogAdapter_Factory create() {
    return INSTANCE;
  }

  public static MyWalletLogAdapter newInstance() {
    return new MyWalletLogAdapter();
  }
}
