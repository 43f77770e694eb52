package unnamed

import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.shortcut.ApplicationShortcutHandler

/** Receives the unexpired tickets and makes the ticket shortcuts from them. */
class UnexpiredTicketsCallback : (List<BaseTicketMeta>) -> Unit {
    override fun invoke(tickets: List<BaseTicketMeta>) = ApplicationShortcutHandler.createTicketShortcuts(tickets)
}
