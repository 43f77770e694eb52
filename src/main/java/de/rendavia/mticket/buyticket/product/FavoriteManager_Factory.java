/*
 * Creates FavoriteManager objects from a Context given by the caller plus a
 * FavoriteRepositoryWrapper taken from a provider. It implements no Factory interface because its
 * get needs the Context argument; FavoriteManager_Factory_Impl exposes it as
 * FavoriteManager.Factory.
 */
package de.rendavia.mticket.buyticket.product;

import android.content.Context;

import de.rendavia.mticket.buyticket.favorite.FavoriteRepositoryWrapper;

import javax.inject.Provider;

public final class FavoriteManager_Factory {
  private final Provider<FavoriteRepositoryWrapper> wrapperProvider;

  public FavoriteManager_Factory(Provider<FavoriteRepositoryWrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  public FavoriteManager get(Context context) {
    // The wrapper provider is queried on each call, while the context is used exactly as passed
    // in.
    return newInstance(context, wrapperProvider.get());
  }

  public static FavoriteManager_Factory create(
      Provider<FavoriteRepositoryWrapper> wrapperProvider) {
    return new FavoriteManager_Factory(wrapperProvider);
  }

  public static FavoriteManager newInstance(Context context,
      FavoriteRepositoryWrapper repositoryWrapper) {
    return new FavoriteManager(context, repositoryWrapper);
  }
}
