/*
 * Fills four fields of a TicketDownloadWorker from Providers held by this injector. The
 * constructor or create only stores the Providers. injectMembers then asks each Provider for one
 * value per call and writes it through the matching static inject method. Those methods assign the
 * worker's fields directly, so the fields must not be private, and each method can also set a
 * single field on its own.
 */
package de.rendavia.mticket.services.sync.tickets;

import de.rendavia.mticket.peer.ticket.TicketMetaRepository;
import de.rendavia.mticket.peer.ticket.TicketRepository;
import de.rendavia.mticket.utils.CoDispatchers;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class TicketDownloadWorker_MembersInjector implements MembersInjector<TicketDownloadWorker> {
  private final Provider<CoDispatchers> coDispatchersProvider;

  private final Provider<TicketMetaRepository> ticketMetaRepositoryProvider;

  private final Provider<TicketRepository> ticketRepositoryProvider;

  private final Provider<TicketDownloadStateReceiver> ticketDownloadStateReceiverProvider;

  public TicketDownloadWorker_MembersInjector(Provider<CoDispatchers> coDispatchersProvider,
      Provider<TicketMetaRepository> ticketMetaRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<TicketDownloadStateReceiver> ticketDownloadStateReceiverProvider) {
    this.coDispatchersProvider = coDispatchersProvider;
    this.ticketMetaRepositoryProvider = ticketMetaRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.ticketDownloadStateReceiverProvider = ticketDownloadStateReceiverProvider;
  }

  /**
   * Same as calling the constructor. No Provider is called here, so a binding that fails to
   * resolve shows up only when injectMembers runs.
   */
  public static MembersInjector<TicketDownloadWorker> create(
      Provider<CoDispatchers> coDispatchersProvider,
      Provider<TicketMetaRepository> ticketMetaRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<TicketDownloadStateReceiver> ticketDownloadStateReceiverProvider) {
    return new TicketDownloadWorker_MembersInjector(coDispatchersProvider, ticketMetaRepositoryProvider, ticketRepositoryProvider, ticketDownloadStateReceiverProvider);
  }

  /**
   * Writes straight into the worker field with no null check, so passing null leaves the field
   * null.
   */
  public static void injectCoDispatchers(TicketDownloadWorker instance, CoDispatchers coDispatchers) {
    instance.coDispatchers = coDispatchers;
  }

  public static void injectTicketMetaRepository(TicketDownloadWorker instance,
      TicketMetaRepository ticketMetaRepository) {
    instance.ticketMetaRepository = ticketMetaRepository;
  }

  public static void injectTicketRepository(TicketDownloadWorker instance,
      TicketRepository ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }

  public static void injectTicketDownloadStateReceiver(TicketDownloadWorker instance,
      TicketDownloadStateReceiver ticketDownloadStateReceiver) {
    instance.ticketDownloadStateReceiver = ticketDownloadStateReceiver;
  }

  /**
   * Sets the fields in a fixed order: dispatchers, meta repository, ticket repository, state
   * receiver. Whether a get call returns a new or a shared object depends on how that binding is
   * scoped.
   */
  @Override
  public void injectMembers(TicketDownloadWorker instance) {
    injectCoDispatchers(instance, coDispatchersProvider.get());
    injectTicketMetaRepository(instance, ticketMetaRepositoryProvider.get());
    injectTicketRepository(instance, ticketRepositoryProvider.get());
    injectTicketDownloadStateReceiver(instance, ticketDownloadStateReceiverProvider.get());
  }
}
