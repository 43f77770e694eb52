/*
 * Builds BuyRequestUseCase objects for Dagger from two providers, one for a Context and one for a
 * MobileShopSession. get() asks each provider for a value and passes both to newInstance, which
 * calls the constructor; create() only wraps the providers and builds nothing itself.
 */
package de.rendavia.mticket.buyticket.product;

import android.content.Context;

import de.rendavia.mticket.session.MobileShopSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BuyRequestUseCase_Factory implements Factory<BuyRequestUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileShopSession> sessionProvider;

  public BuyRequestUseCase_Factory(Provider<Context> contextProvider,
      Provider<MobileShopSession> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BuyRequestUseCase get() {
    // Each call queries both providers again and returns a new use case; whether the context and
    // session are shared between calls depends on how those providers are bound.
    return newInstance(contextProvider.get(), sessionProvider.get());
  }

  public static BuyRequestUseCase_Factory create(Provider<Context> contextProvider,
      Provider<MobileShopSession> sessionProvider) {
    return new BuyRequestUseCase_Factory(contextProvider, sessionProvider);
  }

  public static BuyRequestUseCase newInstance(Context context, MobileShopSession session) {
    return new BuyRequestUseCase(context, session);
  }
}
