package de.rendavia.mticket.services.resources;

import de.rendavia.mticket.peer.resource.ResourceDao;

import app.core.dm1;
import app.core.it4;

public final class ResourceRepositoryImpl_Factory implements dm1<ResourceRepositoryImpl> {
  private final it4<ResourceDao> resourceDaoProvider;

  public ResourceRepositoryImpl_Factory(it4<ResourceDao> resourceDaoProvider) {
    this.resourceDaoProvider = resourceDaoProvider;
  }

  @Override
  public ResourceRepositoryImpl get() {
    return newInstance(resourceDaoProvider.get());
  }

  public static ResourceRepositoryImpl_Factory create(it4<ResourceDao> resourceDaoProvider) {
    return new ResourceRepositoryImpl_Factory(resourceDaoProvider);
  }

  public static ResourceRepositoryImpl newInstance(ResourceDao resourceDao) {
    return new ResourceRepositoryImpl(resourceDao);
  }
}
