/*
 * Adapts FavoriteManager_Factory to the FavoriteManager.Factory interface, so callers pass only a
 * Context. create(Context) forwards to the delegate's get, and the static create wraps one adapter
 * in an InstanceFactory that hands out that same adapter every time.
 */
package de.rendavia.mticket.buyticket.product;

import android.content.Context;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class FavoriteManager_Factory_Impl implements FavoriteManager.Factory {
  private final FavoriteManager_Factory delegateFactory;

  public FavoriteManager_Factory_Impl(FavoriteManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FavoriteManager create(Context context) {
    return delegateFactory.get(context);
  }

  public static Provider<FavoriteManager.Factory> create(FavoriteManager_Factory delegateFactory) {
    return InstanceFactory.create(new FavoriteManager_Factory_Impl(delegateFactory));
  }
}
