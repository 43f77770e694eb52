/*
 * The contract of a barcode protection provider. startInitialisation begins set-up, and the
 * initialisation listener type receives its outcome. isReadyToSecureTickets checks readiness for
 * tickets valid up to a given end, and makeReadyToSecure works toward it, with the ready-to-secure
 * listener type for its outcome. Once ready, getSecuredTicketBitmap renders protected barcodes.
 * Listeners are added and removed individually, each call returning a Boolean.
 */
package de.rendavia.mticket.model.ticket.security

import android.content.Context
import android.graphics.Bitmap
import java.util.Date

/** Protects ticket barcodes against copies: registers the device and keeps a certificate. */
interface TicketSecurityProvider {
    val isInitialisationDone: Boolean
    val deviceIdentifier: String?
    val certificateExpirationDate: Date?

    fun addInitialisationListener(listener: TicketSecurityInitialisationListener): Boolean
    fun removeInitialisationListener(listener: TicketSecurityInitialisationListener): Boolean
    fun addReadyToSecureListener(listener: TicketSecurityReadyToSecureListener): Boolean
    fun removeReadyToSecureListener(listener: TicketSecurityReadyToSecureListener): Boolean
    fun getLibVersion(): String
    fun getProviderName(): String
    /**
     * Renders the Aztec content as a bitmap; random may be null.
     */
    fun getSecuredTicketBitmap(context: Context, aztecContent: String, random: String?): Bitmap
    fun getSecurityLevel(): SecurityLevel
    fun isReadyToSecureTickets(maxTicketValidityEnd: Date?): Boolean
    fun makeReadyToSecure(context: Context, maxTicketValidityEnd: Date?)
    fun startInitialisation(context: Context)
}
