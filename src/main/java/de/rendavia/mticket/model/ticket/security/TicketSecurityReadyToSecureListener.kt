/*
 * Receives the outcome of making ready: success, or failure with a code and an optional message.
 */
package de.rendavia.mticket.model.ticket.security

interface TicketSecurityReadyToSecureListener {
    fun onReadyToSecureSuccessful()

    fun onReadyToSecureFailed(errorCode: Int, message: String?)
}
