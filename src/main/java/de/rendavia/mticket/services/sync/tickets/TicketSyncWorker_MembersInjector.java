/*
 * Populates seven fields of a TicketSyncWorker from Providers given at construction: credit, trip,
 * ticket meta, ticket, resource download, sync request handling and network time. The Providers
 * are only stored until injectMembers runs. It then pulls one value from each Provider and assigns
 * it through a matching static inject method. The static methods write the worker's fields
 * directly, so a caller that already holds a dependency can set that one field without going
 * through the Providers.
 */
package de.rendavia.mticket.services.sync.tickets;

import de.rendavia.mticket.buyticket.credit.CreditRepository;
import de.rendavia.mticket.common.NetworkTimeUtils;
import de.rendavia.mticket.peer.ticket.TicketMetaRepository;
import de.rendavia.mticket.peer.ticket.TicketRepository;
import de.rendavia.mticket.peer.trip.TripRepository;
import de.rendavia.mticket.services.resources.ResourceDownloadUseCase;

import app.core.SyncRequestHandler;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class TicketSyncWorker_MembersInjector implements MembersInjector<TicketSyncWorker> {
  private final Provider<CreditRepository> creditRepositoryProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<TicketMetaRepository> ticketMetaRepositoryProvider;

  private final Provider<TicketRepository> ticketRepositoryProvider;

  private final Provider<ResourceDownloadUseCase> resourceDownloadUseCaseProvider;

  private final Provider<SyncRequestHandler> syncRequestHandlerProvider;

  /**
   * The worker field this feeds is literally named mNetworkTimeUtils, and injectMNetworkTimeUtils
   * assigns it by that name, so renaming the field breaks that assignment.
   */
  private final Provider<NetworkTimeUtils> mNetworkTimeUtilsProvider;

  /**
   * Each Provider is kept as passed and none is queried here. Construction therefore succeeds even
   * if a dependency cannot be produced yet.
   */
  public TicketSyncWorker_MembersInjector(Provider<CreditRepository> creditRepositoryProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<TicketMetaRepository> ticketMetaRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<ResourceDownloadUseCase> resourceDownloadUseCaseProvider,
      Provider<SyncRequestHandler> syncRequestHandlerProvider,
      Provider<NetworkTimeUtils> mNetworkTimeUtilsProvider) {
    this.creditRepositoryProvider = creditRepositoryProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.ticketMetaRepositoryProvider = ticketMetaRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.resourceDownloadUseCaseProvider = resourceDownloadUseCaseProvider;
    this.syncRequestHandlerProvider = syncRequestHandlerProvider;
    this.mNetworkTimeUtilsProvider = mNetworkTimeUtilsProvider;
  }

  /**
   * Static entry point that does the same as the constructor; parameter order matches it one to
   * one.
   */
  public static MembersInjector<TicketSyncWorker> create(
      Provider<CreditRepository> creditRepositoryProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<TicketMetaRepository> ticketMetaRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<ResourceDownloadUseCase> resourceDownloadUseCaseProvider,
      Provider<SyncRequestHandler> syncRequestHandlerProvider,
      Provider<NetworkTimeUtils> mNetworkTimeUtilsProvider) {
    return new TicketSyncWorker_MembersInjector(creditRepositoryProvider, tripRepositoryProvider, ticketMetaRepositoryProvider, ticketRepositoryProvider, resourceDownloadUseCaseProvider, syncRequestHandlerProvider, mNetworkTimeUtilsProvider);
  }

  /**
   * Like the other inject methods, this assigns without checking for null, and it overwrites any
   * value the field already held.
   */
  public static void injectCreditRepository(TicketSyncWorker instance,
      CreditRepository creditRepository) {
    instance.creditRepository = creditRepository;
  }

  public static void injectTripRepository(TicketSyncWorker instance,
      TripRepository tripRepository) {
    instance.tripRepository = tripRepository;
  }

  public static void injectTicketMetaRepository(TicketSyncWorker instance,
      TicketMetaRepository ticketMetaRepository) {
    instance.ticketMetaRepository = ticketMetaRepository;
  }

  public static void injectTicketRepository(TicketSyncWorker instance,
      TicketRepository ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }

  public static void injectResourceDownloadUseCase(TicketSyncWorker instance,
      ResourceDownloadUseCase resourceDownloadUseCase) {
    instance.resourceDownloadUseCase = resourceDownloadUseCase;
  }

  public static void injectSyncRequestHandler(TicketSyncWorker instance,
      SyncRequestHandler syncRequestHandler) {
    instance.syncRequestHandler = syncRequestHandler;
  }

  public static void injectMNetworkTimeUtils(TicketSyncWorker instance,
      NetworkTimeUtils mNetworkTimeUtils) {
    instance.mNetworkTimeUtils = mNetworkTimeUtils;
  }

  /**
   * Assigns in declaration order, from the credit repository through the network time utilities.
   * If a get call throws, the fields set before it stay assigned and the later ones keep their
   * previous values.
   */
  @Override
  public void injectMembers(TicketSyncWorker instance) {
    injectCreditRepository(instance, creditRepositoryProvider.get());
    injectTripRepository(instance, tripRepositoryProvider.get());
    injectTicketMetaRepository(instance, ticketMetaRepositoryProvider.get());
    injectTicketRepository(instance, ticketRepositoryProvider.get());
    injectResourceDownloadUseCase(instance, resourceDownloadUseCaseProvider.get());
    injectSyncRequestHandler(instance, syncRequestHandlerProvider.get());
    injectMNetworkTimeUtils(instance, mNetworkTimeUtilsProvider.get());
  }
}
