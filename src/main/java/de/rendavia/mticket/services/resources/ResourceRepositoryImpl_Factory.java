/*
 * Supplies ResourceRepositoryImpl instances whose only constructor argument is a ResourceDao. get
 * fetches the DAO from the stored provider on every call and wraps it in a new repository, while
 * newInstance does the same with a DAO the caller already has.
 */
package de.rendavia.mticket.services.resources;

import de.rendavia.mticket.peer.resource.ResourceDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceRepositoryImpl_Factory implements Factory<ResourceRepositoryImpl> {
  private final Provider<ResourceDao> resourceDaoProvider;

  public ResourceRepositoryImpl_Factory(Provider<ResourceDao> resourceDaoProvider) {
    this.resourceDaoProvider = resourceDaoProvider;
  }

  @Override
  public ResourceRepositoryImpl get() {
    return newInstance(resourceDaoProvider.get());
  }

  public static ResourceRepositoryImpl_Factory create(Provider<ResourceDao> resourceDaoProvider) {
    return new ResourceRepositoryImpl_Factory(resourceDaoProvider);
  }

  public static ResourceRepositoryImpl newInstance(ResourceDao resourceDao) {
    return new ResourceRepositoryImpl(resourceDao);
  }
}
