package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.session.MobileShopSession;

import app.core.CartPriceRequestHandler;
import app.core.PaymentRequestHandler;
import app.core.dm1;
import app.core.it4;

/**
 * Builds a PaymentViewModel from four providers kept since construction. Nothing is fetched until
 * get() runs.
 */
public final class PaymentViewModel_Factory implements dm1<PaymentViewModel> {
  private final it4<PaymentRequestHandler> paymentRequestHandlerProvider;

  private final it4<CartContextStorage> cartContextStorageProvider;

  private final it4<CartPriceRequestHandler> cartPriceRequestHandlerProvider;

  private final it4<MobileShopSession> sessionProvider;

  public PaymentViewModel_Factory(it4<PaymentRequestHandler> paymentRequestHandlerProvider,
      it4<CartContextStorage> cartContextStorageProvider,
      it4<CartPriceRequestHandler> cartPriceRequestHandlerProvider,
      it4<MobileShopSession> sessionProvider) {
    this.paymentRequestHandlerProvider = paymentRequestHandlerProvider;
    this.cartContextStorageProvider = cartContextStorageProvider;
    this.cartPriceRequestHandlerProvider = cartPriceRequestHandlerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Providers are read in declaration order: request handler, cart storage, price handler, then
    // session. Each call returns a new view model.
    return newInstance(paymentRequestHandlerProvider.get(), cartContextStorageProvider.get(), cartPriceRequestHandlerProvider.get(), sessionProvider.get());
  }

  public static PaymentViewModel_Factory create(
      it4<PaymentRequestHandler> paymentRequestHandlerProvider,
      it4<CartContextStorage> cartContextStorageProvider,
      it4<CartPriceRequestHandler> cartPriceRequestHandlerProvider,
      it4<MobileShopSession> sessionProvider) {
    return new PaymentViewModel_Factory(paymentRequestHandlerProvider, cartContextStorageProvider, cartPriceRequestHandlerProvider, sessionProvider);
  }

  /**
   * For callers that already hold the dependencies. The argument order must match the
   * PaymentViewModel constructor.
   */
  public static PaymentViewModel newInstance(PaymentRequestHandler paymentRequestHandler,
      CartContextStorage cartContextStorage, CartPriceRequestHandler cartPriceRequestHandler,
      MobileShopSession session) {
    return new PaymentViewModel(paymentRequestHandler, cartContextStorage, cartPriceRequestHandler, session);
  }
}
