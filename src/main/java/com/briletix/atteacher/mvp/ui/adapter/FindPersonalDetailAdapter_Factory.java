/*
 * Dagger factory for FindPersonalDetailAdapter. The INSTANCE singleton holds no state, and each
 * get() or newInstance() call creates a separate adapter with its no-argument constructor.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import dagger.internal.Factory;

public final class FindPersonalDetailAdapter_Factory implements Factory<FindPersonalDetailAdapter> {
  private static final FindPersonalDetailAdapter_Factory INSTANCE = new FindPersonalDetailAdapter_Factory();

  @Override
  public FindPersonalDetailAdapter get() {
    return newInstance();
  }

  public static FindPersonalDetailAdapter_Factory create() {
    return INSTANCE;
  }

  public static FindPersonalDetailAdapter newInstance() {
    return new FindPersonalDetailAdapter();
  }
}
