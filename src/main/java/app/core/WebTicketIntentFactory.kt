/*
 * Builds intents that open the web ticket screen for one ticket id, always tagged with the source
 * key "ticket".
 */
package app.core

import android.content.Context
import android.content.Intent
import de.rendavia.mobility.ticket.ui.webticket.WebTicketActivityCompose

class WebTicketIntentFactory(
    val appContext: Context,
) : TicketIntentFactory {
    override fun createIntent(
        ticketId: String,
        primaryColor: Int?,
        onPrimaryColor: Int?,
    ): Intent = Intent(appContext, WebTicketActivityCompose::class.java)
        .putExtra("sourceKey", "ticket")
        .putExtra("ticketId", ticketId)
        .apply {
            // Each color is added only when it is given, so a null color leaves that extra absent.
            primaryColor?.let {
                putExtra("primaryColor", it)
            }
            onPrimaryColor?.let {
                putExtra("onPrimaryColor", it)
            }
        }
}
