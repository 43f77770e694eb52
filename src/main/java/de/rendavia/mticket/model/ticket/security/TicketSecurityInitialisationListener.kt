/*
 * Receives the outcome of initialisation: success, or failure with a code and an optional message.
 */
package de.rendavia.mticket.model.ticket.security

interface TicketSecurityInitialisationListener {
    fun onTicketSecurityInitialisationSuccessful()

    fun onTicketSecurityInitialisationFailed(errorCode: Int, message: String?)
}
