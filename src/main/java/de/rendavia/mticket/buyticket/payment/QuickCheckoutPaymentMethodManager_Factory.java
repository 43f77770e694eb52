/*
 * Dagger factory for QuickCheckoutPaymentMethodManager that combines a Context, the
 * MobileShopSession and a QuickCheckoutPaymentRepository. create wraps the three providers. Each
 * get resolves them and calls newInstance, which invokes the constructor.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;

import de.rendavia.mticket.session.MobileShopSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuickCheckoutPaymentMethodManager_Factory implements Factory<QuickCheckoutPaymentMethodManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileShopSession> sessionProvider;

  private final Provider<QuickCheckoutPaymentRepository> quickCheckoutPaymentRepositoryProvider;

  public QuickCheckoutPaymentMethodManager_Factory(Provider<Context> contextProvider,
      Provider<MobileShopSession> sessionProvider,
      Provider<QuickCheckoutPaymentRepository> quickCheckoutPaymentRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.quickCheckoutPaymentRepositoryProvider = quickCheckoutPaymentRepositoryProvider;
  }

  @Override
  public QuickCheckoutPaymentMethodManager get() {
    // Resolves all three providers on every call, so each manager is a new object even when the
    // providers return shared dependencies.
    return newInstance(contextProvider.get(), sessionProvider.get(), quickCheckoutPaymentRepositoryProvider.get());
  }

  public static QuickCheckoutPaymentMethodManager_Factory create(
      Provider<Context> contextProvider, Provider<MobileShopSession> sessionProvider,
      Provider<QuickCheckoutPaymentRepository> quickCheckoutPaymentRepositoryProvider) {
    return new QuickCheckoutPaymentMethodManager_Factory(contextProvider, sessionProvider, quickCheckoutPaymentRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold all three dependencies; it performs no
   * checks of its own before calling the constructor.
   */
  public static QuickCheckoutPaymentMethodManager newInstance(Context context,
      MobileShopSession session,
      QuickCheckoutPaymentRepository quickCheckoutPaymentRepository) {
    return new QuickCheckoutPaymentMethodManager(context, session, quickCheckoutPaymentRepository);
  }
}
