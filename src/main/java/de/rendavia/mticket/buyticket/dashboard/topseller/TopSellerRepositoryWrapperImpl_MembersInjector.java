/*
 * Fills the coDispatchers and topSellerRepository fields of an already built
 * TopSellerRepositoryWrapperImpl for Dagger member injection. injectMembers reads each provider
 * once per call, dispatchers first and then the repository. It hands each value to a static inject
 * method, and those methods can also be called directly.
 */
package de.rendavia.mticket.buyticket.dashboard.topseller;

import de.rendavia.mticket.utils.CoDispatchers;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopSellerRepositoryWrapperImpl_MembersInjector implements MembersInjector<TopSellerRepositoryWrapperImpl> {
  private final Provider<CoDispatchers> coDispatchersProvider;

  private final Provider<TopSellerRepository> topSellerRepositoryProvider;

  public TopSellerRepositoryWrapperImpl_MembersInjector(
      Provider<CoDispatchers> coDispatchersProvider,
      Provider<TopSellerRepository> topSellerRepositoryProvider) {
    this.coDispatchersProvider = coDispatchersProvider;
    this.topSellerRepositoryProvider = topSellerRepositoryProvider;
  }

  @Override
  public void injectMembers(TopSellerRepositoryWrapperImpl instance) {
    injectCoDispatchers(instance, coDispatchersProvider.get());
    injectTopSellerRepository(instance, topSellerRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them; they are first read when injectMembers runs.
   */
  public static MembersInjector<TopSellerRepositoryWrapperImpl> create(
      Provider<CoDispatchers> coDispatchersProvider,
      Provider<TopSellerRepository> topSellerRepositoryProvider) {
    return new TopSellerRepositoryWrapperImpl_MembersInjector(coDispatchersProvider, topSellerRepositoryProvider);
  }

  public static void injectCoDispatchers(TopSellerRepositoryWrapperImpl instance,
      CoDispatchers coDispatchers) {
    // Writing the field directly compiles only if the field is visible from this package, so it
    // cannot be private.
    instance.coDispatchers = coDispatchers;
  }

  public static void injectTopSellerRepository(TopSellerRepositoryWrapperImpl instance,
      TopSellerRepository topSellerRepository) {
    instance.topSellerRepository = topSellerRepository;
  }
}
