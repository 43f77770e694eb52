/*
 * Builds ProductPresetRepositoryImpl objects around a ProductPresetDao taken from a provider.
 * get() asks the provider on every call and passes the DAO to newInstance, which runs the
 * constructor; create() only wraps the provider for later use.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.peer.product.ProductPresetDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductPresetRepositoryImpl_Factory implements Factory<ProductPresetRepositoryImpl> {
  private final Provider<ProductPresetDao> productPresetDaoProvider;

  public ProductPresetRepositoryImpl_Factory(Provider<ProductPresetDao> productPresetDaoProvider) {
    this.productPresetDaoProvider = productPresetDaoProvider;
  }

  @Override
  public ProductPresetRepositoryImpl get() {
    // A new repository is returned on each call, so sharing it between callers depends on how this
    // factory is bound.
    return newInstance(productPresetDaoProvider.get());
  }

  public static ProductPresetRepositoryImpl_Factory create(
      Provider<ProductPresetDao> productPresetDaoProvider) {
    return new ProductPresetRepositoryImpl_Factory(productPresetDaoProvider);
  }

  public static ProductPresetRepositoryImpl newInstance(
      ProductPresetDao productPresetDao) {
    return new ProductPresetRepositoryImpl(productPresetDao);
  }
}
