package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import app.core.it4;
import app.core.iw3;

public final class PaymentListFragment_MembersInjector implements iw3<PaymentListFragment> {
  private final it4<MobileShopViewModelFactory> viewModelFactoryProvider;

  private final it4<CartContextStorage> cartContextStorageProvider;

  public PaymentListFragment_MembersInjector(
      it4<MobileShopViewModelFactory> viewModelFactoryProvider,
      it4<CartContextStorage> cartContextStorageProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cartContextStorageProvider = cartContextStorageProvider;
  }

  @Override
  public void injectMembers(PaymentListFragment instance) {
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
    injectCartContextStorage(instance, cartContextStorageProvider.get());
  }

  public static iw3<PaymentListFragment> create(
      it4<MobileShopViewModelFactory> viewModelFactoryProvider,
      it4<CartContextStorage> cartContextStorageProvider) {
    return new PaymentListFragment_MembersInjector(viewModelFactoryProvider, cartContextStorageProvider);
  }

  /**
   * Writes the field directly, so PaymentListFragment must keep it visible to this package. The
   * field name ends in Provider, but it holds the MobileShopViewModelFactory itself.
   */
  public static void injectViewModelFactoryProvider(PaymentListFragment instance,
      MobileShopViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectCartContextStorage(PaymentListFragment instance,
      CartContextStorage cartContextStorage) {
    instance.cartContextStorage = cartContextStorage;
  }
}
