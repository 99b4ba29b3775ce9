/*
 * Supplies StuQuesOrdersListAdapter for injection. The factory holds no state, so one shared
 * INSTANCE serves every create call, while get and newInstance each build a new adapter.
 */
package com.briletix.atteacher.viewPager.question;

import dagger.internal.Factory;

public final class StuQuesOrdersListAdapter_Factory implements Factory<StuQuesOrdersListAdapter> {
  private static final StuQuesOrdersListAdapter_Factory INSTANCE = new StuQuesOrdersListAdapter_Factory();

  @Override
  public StuQuesOrdersListAdapter get() {
    return new StuQuesOrdersListAdapter();
  }

  public static StuQuesOrdersListAdapter_Factory create() {
    return INSTANCE;
  }

  public static StuQuesOrdersListAdapter newInstance() {
    return new StuQuesOrdersListAdapter();
  }
}
