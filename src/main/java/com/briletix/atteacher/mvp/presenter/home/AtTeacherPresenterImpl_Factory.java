/*
 * Supplies AtTeacherPresenterImpl to Dagger; create returns one shared stateless factory, while
 * get and newInstance each build a new presenter.
 */
package com.briletix.atteacher.mvp.presenter.home;

import dagger.internal.Factory;

public final class AtTeacherPresenterImpl_Factory implements Factory<AtTeacherPresenterImpl> {
  private static final AtTeacherPresenterImpl_Factory INSTANCE = new AtTeacherPresenterImpl_Factory();

  @Override
  public AtTeacherPresenterImpl get() {
    return new AtTeacherPresenterImpl();
  }

  public static AtTeacherPresenterImpl_Factory create() {
    return INSTANCE;
  }

  public static AtTeacherPresenterImpl newInstance() {
    return new AtTeacherPresenterImpl();
  }
}
