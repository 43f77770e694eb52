/*
 * Fills the two fields of an already constructed ProductPresetRepositoryWrapper: its preset
 * repository and its CoDispatchers. injectMembers takes one value from each provider and writes
 * the repository first, then the dispatchers; each static inject method performs one of these
 * writes on its own.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.utils.CoDispatchers;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ProductPresetRepositoryWrapper_MembersInjector implements MembersInjector<ProductPresetRepositoryWrapper> {
  /**
   * Typed as the ProductPresetRepository interface, so any binding of it, such as the Impl built
   * by ProductPresetRepositoryImpl_Factory, can be injected.
   */
  private final Provider<ProductPresetRepository> productPresetRepositoryProvider;

  private final Provider<CoDispatchers> coDispatchersProvider;

  public ProductPresetRepositoryWrapper_MembersInjector(
      Provider<ProductPresetRepository> productPresetRepositoryProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    this.productPresetRepositoryProvider = productPresetRepositoryProvider;
    this.coDispatchersProvider = coDispatchersProvider;
  }

  public static MembersInjector<ProductPresetRepositoryWrapper> create(
      Provider<ProductPresetRepository> productPresetRepositoryProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    return new ProductPresetRepositoryWrapper_MembersInjector(productPresetRepositoryProvider, coDispatchersProvider);
  }

  public static void injectCoDispatchers(ProductPresetRepositoryWrapper instance,
      CoDispatchers coDispatchers) {
    instance.coDispatchers = coDispatchers;
  }

  public static void injectProductPresetRepository(ProductPresetRepositoryWrapper instance,
      ProductPresetRepository productPresetRepository) {
    instance.productPresetRepository = productPresetRepository;
  }

  /**
   * The wrapper is constructed elsewhere, and its two fields receive these values only when this
   * method is called on it.
   */
  @Override
  public void injectMembers(ProductPresetRepositoryWrapper instance) {
    injectProductPresetRepository(instance, productPresetRepositoryProvider.get());
    injectCoDispatchers(instance, coDispatchersProvider.get());
  }
}
