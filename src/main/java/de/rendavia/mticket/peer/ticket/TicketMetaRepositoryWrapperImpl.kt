package de.rendavia.mticket.peer.ticket

import android.content.Context
import de.rendavia.mticket.model.ticket.BaseTicketMeta

/** The ticket meta repository for Java callers: results go to callbacks. */
class TicketMetaRepositoryWrapperImpl(private val context: Context) {
    /** Interim: hands on no tickets until the ticket meta database (issue 5) is merged. */
    fun getUnexpiredTickets(callback: (List<BaseTicketMeta>) -> Unit) = callback(emptyList())
}
