/*
 * Implementations build the Intent that opens a ticket; either colour may be null.
 */
package app.core

import android.content.Intent

/** Makes the intent that opens a ticket, optionally in the given colours. */
interface TicketIntentFactory {
    fun createIntent(ticketId: String, primaryColor: Int?, onPrimaryColor: Int?): Intent
}
