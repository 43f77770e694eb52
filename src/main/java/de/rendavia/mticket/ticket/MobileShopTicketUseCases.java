/*
 * Implements the core TicketUseCases over the ticket and ticket meta repositories and a context,
 * each kept in a final field, so an instance can be the TicketUseCases that MobilityTicketModule
 * hands the rendering component.
 */
package de.rendavia.mticket.ticket;

import android.content.Context;
import app.core.TicketUseCases;
import de.rendavia.mticket.peer.ticket.TicketMetaRepository;
import de.rendavia.mticket.peer.ticket.TicketRepository;

public class MobileShopTicketUseCases implements TicketUseCases {
    final TicketRepository ticketRepository;
    final TicketMetaRepository ticketMetaRepository;
    final Context context;

    public MobileShopTicketUseCases(TicketRepository ticketRepository, TicketMetaRepository ticketMetaRepository, Context context) {
        this.ticketRepository = ticketRepository;
        this.ticketMetaRepository = ticketMetaRepository;
        this.context = context;
    }
}
