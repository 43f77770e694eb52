/*
 * Injects two fields into an existing PaymentListFragment rather than constructing it.
 * injectMembers resolves both providers and assigns the results through the static inject methods.
 * Those methods write the fragment's fields directly, so the fields must be reachable from this
 * package.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PaymentListFragment_MembersInjector implements MembersInjector<PaymentListFragment> {
  private final Provider<MobileShopViewModelFactory> viewModelFactoryProvider;

  private final Provider<CartContextStorage> cartContextStorageProvider;

  public PaymentListFragment_MembersInjector(
      Provider<MobileShopViewModelFactory> viewModelFactoryProvider,
      Provider<CartContextStorage> cartContextStorageProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cartContextStorageProvider = cartContextStorageProvider;
  }

  @Override
  public void injectMembers(PaymentListFragment instance) {
    // The fragment field named viewModelFactoryProvider receives the resolved
    // MobileShopViewModelFactory, not a Provider; every injectMembers call invokes get on both
    // providers again.
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
    injectCartContextStorage(instance, cartContextStorageProvider.get());
  }

  public static MembersInjector<PaymentListFragment> create(
      Provider<MobileShopViewModelFactory> viewModelFactoryProvider,
      Provider<CartContextStorage> cartContextStorageProvider) {
    return new PaymentListFragment_MembersInjector(viewModelFactoryProvider, cartContextStorageProvider);
  }

  public static void injectViewModelFactoryProvider(PaymentListFragment instance,
      MobileShopViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectCartContextStorage(PaymentListFragment instance,
      CartContextStorage cartContextStorage) {
    instance.cartContextStorage = cartContextStorage;
  }
}
