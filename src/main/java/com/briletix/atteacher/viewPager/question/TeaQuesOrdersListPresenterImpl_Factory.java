/*
 * Dagger factory for the presenter. create always returns the single shared factory instance, and
 * get and newInstance both construct a new TeaQuesOrdersListPresenterImpl, so each presenter
 * starts with its own page counter at 1.
 */
package com.briletix.atteacher.viewPager.question;

import dagger.internal.Factory;

public final class TeaQuesOrdersListPresenterImpl_Factory implements Factory<TeaQuesOrdersListPresenterImpl> {
  private static final TeaQuesOrdersListPresenterImpl_Factory INSTANCE = new TeaQuesOrdersListPresenterImpl_Factory();

  @Override
  public TeaQuesOrdersListPresenterImpl get() {
    return new TeaQuesOrdersListPresenterImpl();
  }

  public static TeaQuesOrdersListPresenterImpl_Factory create() {
    return INSTANCE;
  }

  public static TeaQuesOrdersListPresenterImpl newInstance() {
    return new TeaQuesOrdersListPresenterImpl();
  }
}
