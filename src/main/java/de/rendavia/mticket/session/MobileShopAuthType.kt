/*
 * fromName matches exact, case-sensitive names, so "tconnect" maps to NONE rather than throwing.
 */
package de.rendavia.mticket.session

/** How the customer is logged in to the ticket shop. */
enum class MobileShopAuthType {
    NONE,
    AUTHORIZATION,
    TCONNECT;

    companion object {
        /** Names no longer known, such as the legacy ANONYMOUS, give NONE. */
        fun fromName(name: String): MobileShopAuthType = entries.firstOrNull { it.name == name } ?: NONE
    }
}
