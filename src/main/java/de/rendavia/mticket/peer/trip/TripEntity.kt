package de.rendavia.mticket.peer.trip

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the trip table: dates as epoch milliseconds, tickets as one JSON array string.
 */
@Entity(tableName = "trip")
data class TripEntity(
        @PrimaryKey val id: Long,
        val name: String,
        val description: String?,
        @ColumnInfo(name = "valid_from") val validFrom: Long?,
        @ColumnInfo(name = "valid_to") val validTo: Long?,
        @ColumnInfo(name = "validity_text") val validityText: String?,
        val tickets: String?
)
