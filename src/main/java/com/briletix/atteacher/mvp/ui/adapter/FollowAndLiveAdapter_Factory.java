/*
 * Dagger factory for FollowAndLiveAdapter: INSTANCE is shared and holds no state, while every
 * get() call returns a new adapter from the no-argument constructor.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import dagger.internal.Factory;

public final class FollowAndLiveAdapter_Factory implements Factory<FollowAndLiveAdapter> {
  private static final FollowAndLiveAdapter_Factory INSTANCE = new FollowAndLiveAdapter_Factory();

  @Override
  public FollowAndLiveAdapter get() {
    return newInstance();
  }

  public static FollowAndLiveAdapter_Factory create() {
    return INSTANCE;
  }

  public static FollowAndLiveAdapter newInstance() {
    return new FollowAndLiveAdapter();
  }
}
