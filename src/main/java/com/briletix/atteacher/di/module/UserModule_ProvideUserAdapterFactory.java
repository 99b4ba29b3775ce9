/*
 * Supplies the RecyclerView.Adapter to Dagger by taking a List of User from its provider and
 * passing it to UserModule.provideUserAdapter, refusing null.
 */
package com.briletix.atteacher.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class UserModule_ProvideUserAdapterFactory implements Factory<RecyclerView.Adapter> {
  /**
   * The list is fetched lazily through this Provider at each get() call.
   */
  private final Provider<List<User>> listProvider;

  public UserModule_ProvideUserAdapterFactory(Provider<List<User>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    // Each call fetches the list and runs the module method again; nothing is cached.
    return provideUserAdapter(listProvider.get());
  }

  public static UserModule_ProvideUserAdapterFactory create(Provider<List<User>> listProvider) {
    return new UserModule_ProvideUserAdapterFactory(listProvider);
  }

  /**
   * Throws a NullPointerException if UserModule.provideUserAdapter returns null.
   */
  public static RecyclerView.Adapter provideUserAdapter(List<User> list) {
    return Preconditions.checkNotNull(UserModule.provideUserAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
