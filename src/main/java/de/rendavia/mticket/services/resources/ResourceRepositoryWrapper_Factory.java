/*
 * Builds a ResourceRepositoryWrapper in two steps. The constructor receives only the Context, and
 * the repository and dispatcher fields are then set through the static setters of
 * ResourceRepositoryWrapper_MembersInjector.
 */
package de.rendavia.mticket.services.resources;

import android.content.Context;

import de.rendavia.mticket.utils.CoDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceRepositoryWrapper_Factory implements Factory<ResourceRepositoryWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<CoDispatchers> coDispatchersProvider;

  public ResourceRepositoryWrapper_Factory(Provider<Context> contextProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.coDispatchersProvider = coDispatchersProvider;
  }

  @Override
  public ResourceRepositoryWrapper get() {
    // The wrapper's constructor runs before either field is assigned, so code in that constructor
    // or in field initializers cannot rely on resourceRepository or coDispatchers holding their
    // injected values.
    ResourceRepositoryWrapper instance = newInstance(contextProvider.get());
    ResourceRepositoryWrapper_MembersInjector.injectResourceRepository(instance, resourceRepositoryProvider.get());
    ResourceRepositoryWrapper_MembersInjector.injectCoDispatchers(instance, coDispatchersProvider.get());
    return instance;
  }

  public static ResourceRepositoryWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    return new ResourceRepositoryWrapper_Factory(contextProvider, resourceRepositoryProvider, coDispatchersProvider);
  }

  /**
   * Performs only the constructor step; a wrapper obtained here has neither field injected until
   * the caller sets them.
   */
  public static ResourceRepositoryWrapper newInstance(Context context) {
    return new ResourceRepositoryWrapper(context);
  }
}
