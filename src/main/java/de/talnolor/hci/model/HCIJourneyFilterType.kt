/*
 * The required type of an HCIJourneyFilter, one of six constants written by name.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
enum class HCIJourneyFilterType {
    JID, STATIONS, CTX_RECON, PROD, ATTRJ, UIC
}
