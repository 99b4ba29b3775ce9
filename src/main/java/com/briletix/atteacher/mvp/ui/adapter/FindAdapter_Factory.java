/*
 * Dagger factory for FindAdapter: a single stateless shared instance, and each get() builds a new
 * adapter through the no-argument constructor.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import dagger.internal.Factory;

public final class FindAdapter_Factory implements Factory<FindAdapter> {
  private static final FindAdapter_Factory INSTANCE = new FindAdapter_Factory();

  @Override
  public FindAdapter get() {
    return newInstance();
  }

  public static FindAdapter_Factory create() {
    return INSTANCE;
  }

  public static FindAdapter newInstance() {
    return new FindAdapter();
  }
}
