/*
 * Dagger factory for MathLogListAdapter. Every get() or newInstance() call builds a new adapter
 * with no arguments.
 */
package com.briletix.atteacher.mvp.ui.activity.math;

import dagger.internal.Factory;

public final class MathLogListAdapter_Factory implements Factory<MathLogListAdapter> {
  /**
   * One shared factory is enough because it holds no state. The adapters it returns are still new
   * each time.
   */
  private static final MathLogListAdapter_Factory INSTANCE = new MathLogListAdapter_Factory();

  @Override
  public MathLogListAdapter get() {
    return new MathLogListAdapter();
  }

  public static MathLogListAdapter_Factory create() {
    return INSTANCE;
  }

  public static MathLogListAdapter newInstance() {
    return new MathLogListAdapter();
  }
}
