/*
 * Supplies the List of User to Dagger from UserModule.provideUserList, which needs no inputs, so
 * one shared factory serves every caller.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.model.entity.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class UserModule_ProvideUserListFactory implements Factory<List<User>> {
  /**
   * With no dependencies to hold, a single shared instance is enough.
   */
  private static final UserModule_ProvideUserListFactory INSTANCE = new UserModule_ProvideUserListFactory();

  @Override
  public List<User> get() {
    // Calls the module method on every get(); this factory stores no list.
    return provideUserList();
  }

  public static UserModule_ProvideUserListFactory create() {
    return INSTANCE;
  }

  /**
   * A null list throws a NullPointerException instead of reaching injectors.
   */
  public static List<User> provideUserList() {
    return Preconditions.checkNotNull(UserModule.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
