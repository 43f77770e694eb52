/*
 * Creates ProductVoucherViewModel from five dependencies: coroutine dispatchers, the product
 * repository, the cart price request handler, cart context storage and the mobile shop session.
 * The constructor and create only store the providers, and nothing is resolved until get runs.
 * Each get call asks all five providers for a value and passes them to newInstance, which builds a
 * new view model every time. newInstance can also be called directly when the five values are
 * already available, skipping the providers.
 */
package de.rendavia.mticket.buyticket.productvoucher;

import de.rendavia.mticket.buyticket.product.ProductRepository;
import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.utils.CoDispatchers;

import app.core.CartPriceRequestHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductVoucherViewModel_Factory implements Factory<ProductVoucherViewModel> {
  private final Provider<CoDispatchers> coDispatchersProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartPriceRequestHandler> cartPriceRequestHandlerProvider;

  private final Provider<CartContextStorage> cartContextStorageProvider;

  private final Provider<MobileShopSession> mobileShopSessionProvider;

  /**
   * The five providers are kept in the same order as the view model's constructor arguments, which
   * get relies on when passing their values.
   */
  public ProductVoucherViewModel_Factory(Provider<CoDispatchers> coDispatchersProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartPriceRequestHandler> cartPriceRequestHandlerProvider,
      Provider<CartContextStorage> cartContextStorageProvider,
      Provider<MobileShopSession> mobileShopSessionProvider) {
    this.coDispatchersProvider = coDispatchersProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartPriceRequestHandlerProvider = cartPriceRequestHandlerProvider;
    this.cartContextStorageProvider = cartContextStorageProvider;
    this.mobileShopSessionProvider = mobileShopSessionProvider;
  }

  public static ProductVoucherViewModel_Factory create(
      Provider<CoDispatchers> coDispatchersProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartPriceRequestHandler> cartPriceRequestHandlerProvider,
      Provider<CartContextStorage> cartContextStorageProvider,
      Provider<MobileShopSession> mobileShopSessionProvider) {
    return new ProductVoucherViewModel_Factory(coDispatchersProvider, productRepositoryProvider, cartPriceRequestHandlerProvider, cartContextStorageProvider, mobileShopSessionProvider);
  }

  public static ProductVoucherViewModel newInstance(CoDispatchers coDispatchers,
      ProductRepository productRepository, CartPriceRequestHandler cartPriceRequestHandler,
      CartContextStorage cartContextStorage, MobileShopSession mobileShopSession) {
    // Argument order must match the ProductVoucherViewModel constructor: dispatchers, repository,
    // price handler, context storage, session.
    return new ProductVoucherViewModel(coDispatchers, productRepository, cartPriceRequestHandler, cartContextStorage, mobileShopSession);
  }

  @Override
  public ProductVoucherViewModel get() {
    // Providers are read on each call in constructor order, so two calls yield two view models and
    // share objects only if the providers return the same ones.
    return newInstance(coDispatchersProvider.get(), productRepositoryProvider.get(), cartPriceRequestHandlerProvider.get(), cartContextStorageProvider.get(), mobileShopSessionProvider.get());
  }
}
