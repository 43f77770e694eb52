/*
 * The declared order fixes ordinals and compareTo: UNAVAILABLE is lowest, SECURE highest.
 */
package de.rendavia.mticket.model.ticket.security

/** How well a ticket barcode is protected against copies. */
enum class SecurityLevel {
    UNAVAILABLE,
    FALLBACK,
    SECURE,
}
