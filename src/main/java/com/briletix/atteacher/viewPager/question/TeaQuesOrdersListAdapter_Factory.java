/*
 * Dagger factory for the adapter. create returns one shared, stateless factory instance, while get
 * and newInstance each build a new adapter that needs no dependencies.
 */
package com.briletix.atteacher.viewPager.question;

import dagger.internal.Factory;

public final class TeaQuesOrdersListAdapter_Factory implements Factory<TeaQuesOrdersListAdapter> {
  private static final TeaQuesOrdersListAdapter_Factory INSTANCE = new TeaQuesOrdersListAdapter_Factory();

  @Override
  public TeaQuesOrdersListAdapter get() {
    return new TeaQuesOrdersListAdapter();
  }

  public static TeaQuesOrdersListAdapter_Factory create() {
    return INSTANCE;
  }

  public static TeaQuesOrdersListAdapter newInstance() {
    return new TeaQuesOrdersListAdapter();
  }
}
