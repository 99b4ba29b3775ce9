/*
 * Supplies a RecyclerView.LayoutManager to Dagger by pulling the current UserContract.View from
 * its provider and passing it to UserModule.provideLayoutManager, rejecting a null result.
 */
package com.briletix.atteacher.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Held as a Provider so the view is resolved at each get() call rather than when the factory is
   * built.
   */
  private final Provider<UserContract.View> viewProvider;

  public UserModule_ProvideLayoutManagerFactory(Provider<UserContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // No caching here: every call fetches the view again and calls the module method again.
    return provideLayoutManager(viewProvider.get());
  }

  public static UserModule_ProvideLayoutManagerFactory create(Provider<UserContract.View> viewProvider) {
    return new UserModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * A null from UserModule.provideLayoutManager makes checkNotNull throw a NullPointerException
   * with the message below.
   */
  public static RecyclerView.LayoutManager provideLayoutManager(UserContract.View view) {
    return Preconditions.checkNotNull(UserModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
