/*
 * Fills the injected fields of a ProductVoucherFragment from three Providers. injectMembers
 * fetches each value once per call. It passes the view-model factory to the base-cart injector's
 * static helper, then writes the session and the shared-preferences wrapper straight into the
 * fragment's fields. The static inject methods let the same assignments be made with values
 * already at hand. Nothing is resolved when the injector is built; the providers are read only
 * when injectMembers runs.
 */
package de.rendavia.mticket.buyticket.productvoucher;

import de.rendavia.mticket.BaseCartFragment_MembersInjector;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductVoucherFragment_MembersInjector implements MembersInjector<ProductVoucherFragment> {
  private final Provider<MobileShopViewModelSavedStateHandleFactory.Factory> viewModelFactoryProvider;

  private final Provider<MobileShopSession> mobileShopSessionProvider;

  private final Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider;

  public ProductVoucherFragment_MembersInjector(
      Provider<MobileShopViewModelSavedStateHandleFactory.Factory> viewModelFactoryProvider,
      Provider<MobileShopSession> mobileShopSessionProvider,
      Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mobileShopSessionProvider = mobileShopSessionProvider;
    this.sharedPrefsWrapperProvider = sharedPrefsWrapperProvider;
  }

  public static MembersInjector<ProductVoucherFragment> create(
      Provider<MobileShopViewModelSavedStateHandleFactory.Factory> viewModelFactoryProvider,
      Provider<MobileShopSession> mobileShopSessionProvider,
      Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider) {
    return new ProductVoucherFragment_MembersInjector(viewModelFactoryProvider, mobileShopSessionProvider, sharedPrefsWrapperProvider);
  }

  @Override
  public void injectMembers(ProductVoucherFragment instance) {
    // The base-cart helper sets the view-model factory provider; the two assignments after it
    // belong to this fragment.
    BaseCartFragment_MembersInjector.injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
    injectMobileShopSession(instance, mobileShopSessionProvider.get());
    injectSharedPrefsWrapper(instance, sharedPrefsWrapperProvider.get());
  }

  public static void injectMobileShopSession(ProductVoucherFragment instance,
      MobileShopSession mobileShopSession) {
    // Plain field write, so the field must be reachable from this package; calling it again
    // replaces the earlier value.
    instance.mobileShopSession = mobileShopSession;
  }

  public static void injectSharedPrefsWrapper(ProductVoucherFragment instance,
      SharedPrefsWrapper sharedPrefsWrapper) {
    instance.sharedPrefsWrapper = sharedPrefsWrapper;
  }
}
