package de.rendavia.mticket.buyticket.favorite

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A saved favourite: its unique name and the product configuration as JSON strings.
 */
@Entity(tableName = "favorite", indices = [Index(value = ["name"], unique = true)])
data class FavoriteEntity(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        val name: String,
        @ColumnInfo(name = "product_identifier") val productIdentifier: String,
        @ColumnInfo(name = "ticket_action") val ticketAction: String?,
        @ColumnInfo(name = "summary_result") val summaryResult: String?
)
