package de.rendavia.mticket.model.trip

import java.util.Date

/**
 * A trip the customer bought: its validity and the purchase ids of the tickets that belong to it.
 */
data class Trip(
        val databaseId: Long,
        val name: String?,
        val description: String?,
        val validFrom: Date?,
        val validTo: Date?,
        val validityText: String?,
        val tickets: List<String>
)
