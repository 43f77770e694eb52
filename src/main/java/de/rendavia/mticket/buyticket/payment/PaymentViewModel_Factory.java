/*
 * Supplies PaymentViewModel instances to Dagger from four providers covering payment requests,
 * cart context storage, cart price requests and the shop session. The component builds one factory
 * through create. Each get then resolves all four providers in constructor order and passes the
 * values to newInstance, which calls the constructor. The factory keeps no other state, so calls
 * to get are independent of each other.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.session.MobileShopSession;

import app.core.CartPriceRequestHandler;
import app.core.PaymentRequestHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Fields are final and set once in the constructor; the providers decide whether objects such as
 * the session are shared between view models.
 */
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<PaymentRequestHandler> paymentRequestHandlerProvider;

  private final Provider<CartContextStorage> cartContextStorageProvider;

  private final Provider<CartPriceRequestHandler> cartPriceRequestHandlerProvider;

  private final Provider<MobileShopSession> sessionProvider;

  public PaymentViewModel_Factory(Provider<PaymentRequestHandler> paymentRequestHandlerProvider,
      Provider<CartContextStorage> cartContextStorageProvider,
      Provider<CartPriceRequestHandler> cartPriceRequestHandlerProvider,
      Provider<MobileShopSession> sessionProvider) {
    this.paymentRequestHandlerProvider = paymentRequestHandlerProvider;
    this.cartContextStorageProvider = cartContextStorageProvider;
    this.cartPriceRequestHandlerProvider = cartPriceRequestHandlerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Produces a new PaymentViewModel on each call, with the arguments following the constructor's
    // parameter order.
    return newInstance(paymentRequestHandlerProvider.get(), cartContextStorageProvider.get(), cartPriceRequestHandlerProvider.get(), sessionProvider.get());
  }

  public static PaymentViewModel_Factory create(
      Provider<PaymentRequestHandler> paymentRequestHandlerProvider,
      Provider<CartContextStorage> cartContextStorageProvider,
      Provider<CartPriceRequestHandler> cartPriceRequestHandlerProvider,
      Provider<MobileShopSession> sessionProvider) {
    return new PaymentViewModel_Factory(paymentRequestHandlerProvider, cartContextStorageProvider, cartPriceRequestHandlerProvider, sessionProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies; it adds no
   * checks of its own before calling the constructor.
   */
  public static PaymentViewModel newInstance(PaymentRequestHandler paymentRequestHandler,
      CartContextStorage cartContextStorage, CartPriceRequestHandler cartPriceRequestHandler,
      MobileShopSession session) {
    return new PaymentViewModel(paymentRequestHandler, cartContextStorage, cartPriceRequestHandler, session);
  }
}
