/*
 * Supplies ExternalProductViewModel objects built from a favorite repository, a product repository
 * and a CoDispatchers value, each taken from its own provider. get() asks all three providers on
 * every call and passes the results, in constructor order, to newInstance; create() only stores
 * the providers for later use.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.utils.CoDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExternalProductViewModel_Factory implements Factory<ExternalProductViewModel> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CoDispatchers> coDispatchersProvider;

  public ExternalProductViewModel_Factory(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.coDispatchersProvider = coDispatchersProvider;
  }

  @Override
  public ExternalProductViewModel get() {
    // Nothing is cached: every call builds a new view model, so a caller that needs one shared
    // instance must keep the returned object.
    return newInstance(favoriteRepositoryProvider.get(), productRepositoryProvider.get(), coDispatchersProvider.get());
  }

  public static ExternalProductViewModel_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    return new ExternalProductViewModel_Factory(favoriteRepositoryProvider, productRepositoryProvider, coDispatchersProvider);
  }

  /**
   * Static path that skips the providers, letting a caller that already holds the three
   * dependencies build the view model directly; the argument order must stay the same as the
   * constructor's.
   */
  public static ExternalProductViewModel newInstance(
      FavoriteRepository favoriteRepository, ProductRepository productRepository,
      CoDispatchers coDispatchers) {
    return new ExternalProductViewModel(favoriteRepository, productRepository, coDispatchers);
  }
}
