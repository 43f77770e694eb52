/*
 * Supplies ProductRepositoryImpl objects built from a BaseProductDao and a NetworkTimeUtils, each
 * pulled from its own provider. get() queries both providers on every call and hands the values to
 * newInstance, which calls the constructor with the DAO first; create() just stores the two
 * providers.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.common.NetworkTimeUtils;
import de.rendavia.mticket.model.product.BaseProductDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<BaseProductDao> daoProvider;

  private final Provider<NetworkTimeUtils> networkTimeUtilsProvider;

  public ProductRepositoryImpl_Factory(Provider<BaseProductDao> daoProvider,
      Provider<NetworkTimeUtils> networkTimeUtilsProvider) {
    this.daoProvider = daoProvider;
    this.networkTimeUtilsProvider = networkTimeUtilsProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Both providers are asked again each time, so each call yields a new repository.
    return newInstance(daoProvider.get(), networkTimeUtilsProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(Provider<BaseProductDao> daoProvider,
      Provider<NetworkTimeUtils> networkTimeUtilsProvider) {
    return new ProductRepositoryImpl_Factory(daoProvider, networkTimeUtilsProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies; the argument order must match the
   * constructor.
   */
  public static ProductRepositoryImpl newInstance(BaseProductDao dao,
      NetworkTimeUtils networkTimeUtils) {
    return new ProductRepositoryImpl(dao, networkTimeUtils);
  }
}
