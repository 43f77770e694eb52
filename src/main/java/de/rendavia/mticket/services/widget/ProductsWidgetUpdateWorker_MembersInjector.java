/*
 * Sets the favorite repository, the top seller repository and the shared preferences wrapper on a
 * ProductsWidgetUpdateWorker. The constructor or create captures the three Providers and leaves
 * them untouched until injectMembers. That method fetches one value from each Provider and writes
 * it through a static inject method. Those methods assign the worker's fields directly and can
 * also set a single field on their own.
 */
package de.rendavia.mticket.services.widget;

import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepository;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ProductsWidgetUpdateWorker_MembersInjector implements MembersInjector<ProductsWidgetUpdateWorker> {
  private final Provider<FavoriteRepository> mFavoriteRepositoryProvider;

  private final Provider<TopSellerRepository> mTopSellerRepositoryProvider;

  private final Provider<SharedPrefsWrapper> sharedPrefsProvider;

  public ProductsWidgetUpdateWorker_MembersInjector(
      Provider<FavoriteRepository> mFavoriteRepositoryProvider,
      Provider<TopSellerRepository> mTopSellerRepositoryProvider,
      Provider<SharedPrefsWrapper> sharedPrefsProvider) {
    this.mFavoriteRepositoryProvider = mFavoriteRepositoryProvider;
    this.mTopSellerRepositoryProvider = mTopSellerRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<ProductsWidgetUpdateWorker> create(
      Provider<FavoriteRepository> mFavoriteRepositoryProvider,
      Provider<TopSellerRepository> mTopSellerRepositoryProvider,
      Provider<SharedPrefsWrapper> sharedPrefsProvider) {
    return new ProductsWidgetUpdateWorker_MembersInjector(mFavoriteRepositoryProvider, mTopSellerRepositoryProvider, sharedPrefsProvider);
  }

  /**
   * Assigns without a null check, replacing whatever the field held before.
   */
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
   * Assigns favorites, then top sellers, then shared preferences. Each Provider is called once per
   * invocation, so injecting two workers means two lookups per Provider.
   */
  @Override
  public void injectMembers(ProductsWidgetUpdateWorker instance) {
    injectMFavoriteRepository(instance, mFavoriteRepositoryProvider.get());
    injectMTopSellerRepository(instance, mTopSellerRepositoryProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }
}
