/*
 * As a function of a ticket list, it can go wherever one is expected and passes the list on to
 * createTicketShortcuts.
 */
package de.rendavia.mticket.shortcut

import de.rendavia.mticket.model.ticket.BaseTicketMeta

/** Receives the unexpired tickets and makes the ticket shortcuts from them. */
class UnexpiredTicketsCallback : (List<BaseTicketMeta>) -> Unit {
    override fun invoke(tickets: List<BaseTicketMeta>) = ApplicationShortcutHandler.createTicketShortcuts(tickets)
}
