/*
 * Supplies MobileShopTicketUseCases by holding three Providers and, on each get(), pulling a
 * TicketRepository, a TicketMetaRepository and a Context from them and passing them to the
 * use-case constructor. create() wraps the providers in a new factory, while newInstance() builds
 * directly from values that are already resolved. get() routes through newInstance(), so both
 * paths construct the object the same way.
 */
package de.rendavia.mticket.ticket;

import android.content.Context;

import de.rendavia.mticket.peer.ticket.TicketMetaRepository;
import de.rendavia.mticket.peer.ticket.TicketRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MobileShopTicketUseCases_Factory implements Factory<MobileShopTicketUseCases> {
    /**
     * The providers are kept unresolved, and nothing is fetched until get() runs; how often real
     * instances are created is decided by the providers, not here.
     */
    private final Provider<TicketRepository> ticketRepositoryProvider;
    private final Provider<TicketMetaRepository> ticketMetaRepositoryProvider;
    private final Provider<Context> contextProvider;

    public MobileShopTicketUseCases_Factory(Provider<TicketRepository> ticketRepositoryProvider,
                                            Provider<TicketMetaRepository> ticketMetaRepositoryProvider,
                                            Provider<Context> contextProvider) {
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.ticketMetaRepositoryProvider = ticketMetaRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static MobileShopTicketUseCases_Factory create(Provider<TicketRepository> ticketRepositoryProvider,
                                                          Provider<TicketMetaRepository> ticketMetaRepositoryProvider,
                                                          Provider<Context> contextProvider) {
        return new MobileShopTicketUseCases_Factory(ticketRepositoryProvider, ticketMetaRepositoryProvider, contextProvider);
    }

    public static MobileShopTicketUseCases newInstance(TicketRepository ticketRepository,
                                                       TicketMetaRepository ticketMetaRepository,
                                                       Context context) {
        return new MobileShopTicketUseCases(ticketRepository, ticketMetaRepository, context);
    }

    @Override
    public MobileShopTicketUseCases get() {
        // The arguments follow the constructor order: repository, meta repository, then context.
        // Calling get() twice asks each provider twice and runs new twice, giving two separate
        // use-case objects.
        return newInstance(ticketRepositoryProvider.get(), ticketMetaRepositoryProvider.get(), contextProvider.get());
    }
}
