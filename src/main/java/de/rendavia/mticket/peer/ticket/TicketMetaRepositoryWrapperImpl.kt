/*
 * Bridges the ticket meta DAO to callback style. The DAO comes from the main component once, when
 * the wrapper is built. Each query runs in a coroutine on the IO dispatcher, and its result is
 * handed to the callback on the main dispatcher.
 */
package de.rendavia.mticket.peer.ticket

import android.content.Context
import de.rendavia.mticket.di.product.MainComponentLocator
import de.rendavia.mticket.model.ticket.BaseTicketMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The ticket meta data for Java callers: results go to callbacks on the main thread. */
class TicketMetaRepositoryWrapperImpl(private val context: Context) {
    private val dao = MainComponentLocator.getMainComponent(context).database.ticketMetaDao()

    /** The tickets not expired at the network time, read off the main thread. */
    fun getUnexpiredTickets(callback: (List<BaseTicketMeta>) -> Unit) {
        // The network time is read on the calling thread before the launch, so the expiry cutoff
        // is the moment of the call.
        val now = MainComponentLocator.getMainComponent(context).networkTimeUtils.currentDate.time
        CoroutineScope(Dispatchers.IO).launch {
            // first() takes only the flow's current result and stops collecting, so the callback
            // runs once. Each row keeps only its purchase id.
            val tickets = dao.getUnexpiredTickets(now).first().map { BaseTicketMeta(it.purchaseId) }
            withContext(Dispatchers.Main) { callback(tickets) }
        }
    }
}
