/*
 * A Dagger Factory for MyItemAdapter: create hands out one shared factory instance, while get and
 * newInstance build a fresh adapter on each call.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import dagger.internal.Factory;

public final class MyItemAdapter_Factory implements Factory<MyItemAdapter> {
  private static final MyItemAdapter_Factory INSTANCE = new MyItemAdapter_Factory();

  @Override
  public MyItemAdapter get() {
    return newInstance();
  }

  public static MyItemAdapter_Factory create() {
    return INSTANCE;
  }

  public static MyItemAdapter newInstance() {
    return new MyItemAdapter();
  }
}
