/*
 * Sets the injectable fields of an already constructed ProductFragment from five providers.
 * injectMembers asks each provider once and writes the values in order: the saved-state view model
 * factory goes to the base cart fragment through its injector, then the favorite manager factory,
 * the shop session, the quick checkout payment repository and the shared preferences wrapper go to
 * the fragment's own fields. Each static inject method writes one field and nothing else, so a
 * single dependency can be replaced without touching the others.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.BaseCartFragment_MembersInjector;
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentRepository;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  /**
   * Typed as the saved-state view model factory and passed to the base cart fragment's injector,
   * not to a field declared on ProductFragment.
   */
  private final Provider<MobileShopViewModelSavedStateHandleFactory.Factory> viewModelFactoryProvider;

  /**
   * Yields FavoriteManager.Factory, because a FavoriteManager needs a Context that this injector
   * does not have.
   */
  private final Provider<FavoriteManager.Factory> favoriteManagerFactoryProvider;

  private final Provider<MobileShopSession> mobileShopSessionProvider;

  private final Provider<QuickCheckoutPaymentRepository> quickCheckoutPaymentRepositoryProvider;

  private final Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider;

  public ProductFragment_MembersInjector(Provider<MobileShopViewModelSavedStateHandleFactory.Factory> viewModelFactoryProvider,
      Provider<FavoriteManager.Factory> favoriteManagerFactoryProvider,
      Provider<MobileShopSession> mobileShopSessionProvider,
      Provider<QuickCheckoutPaymentRepository> quickCheckoutPaymentRepositoryProvider,
      Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.favoriteManagerFactoryProvider = favoriteManagerFactoryProvider;
    this.mobileShopSessionProvider = mobileShopSessionProvider;
    this.quickCheckoutPaymentRepositoryProvider = quickCheckoutPaymentRepositoryProvider;
    this.sharedPrefsWrapperProvider = sharedPrefsWrapperProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this concrete class.
   */
  public static MembersInjector<ProductFragment> create(
      Provider<MobileShopViewModelSavedStateHandleFactory.Factory> viewModelFactoryProvider,
      Provider<FavoriteManager.Factory> favoriteManagerFactoryProvider,
      Provider<MobileShopSession> mobileShopSessionProvider,
      Provider<QuickCheckoutPaymentRepository> quickCheckoutPaymentRepositoryProvider,
      Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider) {
    return new ProductFragment_MembersInjector(viewModelFactoryProvider, favoriteManagerFactoryProvider, mobileShopSessionProvider, quickCheckoutPaymentRepositoryProvider, sharedPrefsWrapperProvider);
  }

  public static void injectFavoriteManagerFactory(ProductFragment instance,
      FavoriteManager.Factory favoriteManagerFactory) {
    instance.favoriteManagerFactory = favoriteManagerFactory;
  }

  public static void injectMobileShopSession(ProductFragment instance,
      MobileShopSession mobileShopSession) {
    instance.mobileShopSession = mobileShopSession;
  }

  public static void injectQuickCheckoutPaymentRepository(ProductFragment instance,
      QuickCheckoutPaymentRepository quickCheckoutPaymentRepository) {
    instance.quickCheckoutPaymentRepository = quickCheckoutPaymentRepository;
  }

  public static void injectSharedPrefsWrapper(ProductFragment instance,
      SharedPrefsWrapper sharedPrefsWrapper) {
    instance.sharedPrefsWrapper = sharedPrefsWrapper;
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    // The base class value is written first, the same order the external product fragment's
    // injector uses; each provider may hand out a new or a shared object, depending on its
    // binding.
    BaseCartFragment_MembersInjector.injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
    injectFavoriteManagerFactory(instance, favoriteManagerFactoryProvider.get());
    injectMobileShopSession(instance, mobileShopSessionProvider.get());
    injectQuickCheckoutPaymentRepository(instance, quickCheckoutPaymentRepositoryProvider.get());
    // The shared preferences wrapper is written last; any code on the fragment that reads these
    // fields must run only after injectMembers returns.
    injectSharedPrefsWrapper(instance, sharedPrefsWrapperProvider.get());
  }
}
