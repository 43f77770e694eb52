/*
 * Assigns the repository and dispatcher fields of a ResourceRepositoryWrapper. The same static
 * setters serve two paths: injectMembers draws both values from stored providers, and
 * ResourceRepositoryWrapper_Factory.get calls them directly right after construction.
 */
package de.rendavia.mticket.services.resources;

import de.rendavia.mticket.utils.CoDispatchers;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ResourceRepositoryWrapper_MembersInjector implements MembersInjector<ResourceRepositoryWrapper> {
  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<CoDispatchers> coDispatchersProvider;

  public ResourceRepositoryWrapper_MembersInjector(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.coDispatchersProvider = coDispatchersProvider;
  }

  public static MembersInjector<ResourceRepositoryWrapper> create(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    return new ResourceRepositoryWrapper_MembersInjector(resourceRepositoryProvider, coDispatchersProvider);
  }

  /**
   * Sets the repository first and the dispatchers second. If the second provider throws, the
   * wrapper keeps the new repository but not the dispatchers.
   */
  @Override
  public void injectMembers(ResourceRepositoryWrapper instance) {
    injectResourceRepository(instance, resourceRepositoryProvider.get());
    injectCoDispatchers(instance, coDispatchersProvider.get());
  }

  /**
   * No null check: a null argument is stored as it is.
   */
  public static void injectResourceRepository(ResourceRepositoryWrapper instance,
      ResourceRepository resourceRepository) {
    instance.resourceRepository = resourceRepository;
  }

  public static void injectCoDispatchers(ResourceRepositoryWrapper instance,
      CoDispatchers coDispatchers) {
    instance.coDispatchers = coDispatchers;
  }
}
