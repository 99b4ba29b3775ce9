/*
 * Dagger factory for FindFanAdapter: one shared stateless factory, and each get() call returns a
 * newly constructed adapter, never a cached one.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import dagger.internal.Factory;

public final class FindFanAdapter_Factory implements Factory<FindFanAdapter> {
  private static final FindFanAdapter_Factory INSTANCE = new FindFanAdapter_Factory();

  @Override
  public FindFanAdapter get() {
    return newInstance();
  }

  public static FindFanAdapter_Factory create() {
    return INSTANCE;
  }

  public static FindFanAdapter newInstance() {
    return new FindFanAdapter();
  }
}
