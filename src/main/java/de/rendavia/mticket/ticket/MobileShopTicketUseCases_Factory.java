package de.rendavia.mticket.ticket;

import android.content.Context;

import de.rendavia.mticket.peer.ticket.TicketMetaRepository;
import de.rendavia.mticket.peer.ticket.TicketRepository;

import app.core.dm1;
import app.core.it4;

/**
 * Builds MobileShopTicketUseCases from three stored sources. Nothing is cached here, so every
 * get() yields a new instance.
 */
public final class MobileShopTicketUseCases_Factory implements dm1<MobileShopTicketUseCases> {
    private final it4<TicketRepository> ticketRepositoryProvider;
    private final it4<TicketMetaRepository> ticketMetaRepositoryProvider;
    private final it4<Context> contextProvider;

    public MobileShopTicketUseCases_Factory(it4<TicketRepository> ticketRepositoryProvider,
                                            it4<TicketMetaRepository> ticketMetaRepositoryProvider,
                                            it4<Context> contextProvider) {
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.ticketMetaRepositoryProvider = ticketMetaRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static MobileShopTicketUseCases_Factory create(it4<TicketRepository> ticketRepositoryProvider,
                                                          it4<TicketMetaRepository> ticketMetaRepositoryProvider,
                                                          it4<Context> contextProvider) {
        return new MobileShopTicketUseCases_Factory(ticketRepositoryProvider, ticketMetaRepositoryProvider, contextProvider);
    }

    /**
     * Builds directly from values the caller already holds. The argument order matches the
     * MobileShopTicketUseCases constructor.
     */
    public static MobileShopTicketUseCases newInstance(TicketRepository ticketRepository,
                                                       TicketMetaRepository ticketMetaRepository,
                                                       Context context) {
        return new MobileShopTicketUseCases(ticketRepository, ticketMetaRepository, context);
    }

    @Override
    public MobileShopTicketUseCases get() {
        // Each source is read in argument order on every call, so a source that creates objects
        // does so once per get().
        return newInstance(ticketRepositoryProvider.get(), ticketMetaRepositoryProvider.get(), contextProvider.get());
    }
}
