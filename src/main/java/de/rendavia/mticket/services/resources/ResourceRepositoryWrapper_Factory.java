package de.rendavia.mticket.services.resources;

import android.content.Context;

import de.rendavia.mticket.utils.CoDispatchers;

import app.core.dm1;
import app.core.it4;

public final class ResourceRepositoryWrapper_Factory implements dm1<ResourceRepositoryWrapper> {
  private final it4<Context> contextProvider;

  private final it4<ResourceRepository> resourceRepositoryProvider;

  private final it4<CoDispatchers> coDispatchersProvider;

  public ResourceRepositoryWrapper_Factory(it4<Context> contextProvider,
      it4<ResourceRepository> resourceRepositoryProvider,
      it4<CoDispatchers> coDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.coDispatchersProvider = coDispatchersProvider;
  }

  @Override
  public ResourceRepositoryWrapper get() {
    // Only the context goes through the constructor. The constructor runs while resourceRepository
    // and coDispatchers are still unset, so it must not read them. The instance is returned only
    // after both are assigned.
    ResourceRepositoryWrapper instance = newInstance(contextProvider.get());
    ResourceRepositoryWrapper_MembersInjector.injectResourceRepository(instance, resourceRepositoryProvider.get());
    ResourceRepositoryWrapper_MembersInjector.injectCoDispatchers(instance, coDispatchersProvider.get());
    return instance;
  }

  public static ResourceRepositoryWrapper_Factory create(it4<Context> contextProvider,
      it4<ResourceRepository> resourceRepositoryProvider,
      it4<CoDispatchers> coDispatchersProvider) {
    return new ResourceRepositoryWrapper_Factory(contextProvider, resourceRepositoryProvider, coDispatchersProvider);
  }

  public static ResourceRepositoryWrapper newInstance(Context context) {
    return new ResourceRepositoryWrapper(context);
  }
}
