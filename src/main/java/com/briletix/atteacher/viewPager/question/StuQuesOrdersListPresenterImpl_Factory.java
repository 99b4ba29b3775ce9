/*
 * Supplies StuQuesOrdersListPresenterImpl for injection. With no constructor arguments the factory
 * is stateless, so create hands out one shared INSTANCE, while get and newInstance each build a
 * new presenter with its page counter at 1.
 */
package com.briletix.atteacher.viewPager.question;

import dagger.internal.Factory;

public final class StuQuesOrdersListPresenterImpl_Factory implements Factory<StuQuesOrdersListPresenterImpl> {
  private static final StuQuesOrdersListPresenterImpl_Factory INSTANCE = new StuQuesOrdersListPresenterImpl_Factory();

  @Override
  public StuQuesOrdersListPresenterImpl get() {
    return new StuQuesOrdersListPresenterImpl();
  }

  public static StuQuesOrdersListPresenterImpl_Factory create() {
    return INSTANCE;
  }

  public static StuQuesOrdersListPresenterImpl newInstance() {
    return new StuQuesOrdersListPresenterImpl();
  }
}
