package de.rendavia.mticket.services.widget;

import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepository;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

import app.core.it4;
import app.core.iw3;

/**
 * Sets the three fields of a ProductsWidgetUpdateWorker directly. Those fields must stay
 * package-accessible.
 */
public final class ProductsWidgetUpdateWorker_MembersInjector implements iw3<ProductsWidgetUpdateWorker> {
  private final it4<FavoriteRepository> mFavoriteRepositoryProvider;

  private final it4<TopSellerRepository> mTopSellerRepositoryProvider;

  private final it4<SharedPrefsWrapper> sharedPrefsProvider;

  public ProductsWidgetUpdateWorker_MembersInjector(
      it4<FavoriteRepository> mFavoriteRepositoryProvider,
      it4<TopSellerRepository> mTopSellerRepositoryProvider,
      it4<SharedPrefsWrapper> sharedPrefsProvider) {
    this.mFavoriteRepositoryProvider = mFavoriteRepositoryProvider;
    this.mTopSellerRepositoryProvider = mTopSellerRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static iw3<ProductsWidgetUpdateWorker> create(
      it4<FavoriteRepository> mFavoriteRepositoryProvider,
      it4<TopSellerRepository> mTopSellerRepositoryProvider,
      it4<SharedPrefsWrapper> sharedPrefsProvider) {
    return new ProductsWidgetUpdateWorker_MembersInjector(mFavoriteRepositoryProvider, mTopSellerRepositoryProvider, sharedPrefsProvider);
  }

  public static void injectMFavoriteRepository(ProductsWidgetUpdateWorker instance,
      FavoriteRepository mFavoriteRepository) {
    instance.mFavoriteRepository = mFavoriteRepository;
  }

  public static void injectMTopSellerRepository(ProductsWidgetUpdateWorker instance,
      TopSellerRepository mTopSellerRepository) {
    instance.mTopSellerRepository = mTopSellerRepository;
  }

  public static void injectSharedPrefs(ProductsWidgetUpdateWorker instance,
      SharedPrefsWrapper sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  /**
   * Gets a value from each provider per call and assigns the fields in order. A throwing provider
   * leaves the later fields unset.
   */
  @Override
  public void injectMembers(ProductsWidgetUpdateWorker instance) {
    injectMFavoriteRepository(instance, mFavoriteRepositoryProvider.get());
    injectMTopSellerRepository(instance, mTopSellerRepositoryProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }
}
