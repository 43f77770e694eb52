/*
 * Makes TopSellerRepositoryImpl objects for Dagger. get() reads a TopSellerDao from the stored
 * provider and passes it to newInstance, so each call builds a new repository.
 */
package de.rendavia.mticket.buyticket.dashboard.topseller;

import de.rendavia.mticket.peer.product.TopSellerDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopSellerRepositoryImpl_Factory implements Factory<TopSellerRepositoryImpl> {
  private final Provider<TopSellerDao> daoProvider;

  public TopSellerRepositoryImpl_Factory(Provider<TopSellerDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public TopSellerRepositoryImpl get() {
    // The DAO is fetched only when get() runs, not when the factory is built.
    return newInstance(daoProvider.get());
  }

  public static TopSellerRepositoryImpl_Factory create(Provider<TopSellerDao> daoProvider) {
    return new TopSellerRepositoryImpl_Factory(daoProvider);
  }

  public static TopSellerRepositoryImpl newInstance(TopSellerDao dao) {
    return new TopSellerRepositoryImpl(dao);
  }
}
