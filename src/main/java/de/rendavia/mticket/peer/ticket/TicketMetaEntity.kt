package de.rendavia.mticket.peer.ticket

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * What the app keeps about a bought ticket besides its content: validity times (epoch
 * milliseconds), download state and whether it was bought anonymously.
 */
@Entity(tableName = "ticket_meta")
data class TicketMetaEntity(
        @PrimaryKey @ColumnInfo(name = "purchase_id") val purchaseId: String,
        @ColumnInfo(name = "purchase_timestamp") val purchaseTimestamp: Long,
        @ColumnInfo(name = "validity_begin") val validityBegin: Long?,
        @ColumnInfo(name = "validity_end") val validityEnd: Long?,
        @ColumnInfo(name = "display_validity_end") val displayValidityEnd: Long? = null,
        @ColumnInfo(name = "display_ticket_template_end") val displayTicketTemplateEnd: Long? = null,
        @ColumnInfo(name = "ticket_security_enabled") val ticketSecurityEnabled: Boolean = false,
        val anonymous: Boolean = false,
        @ColumnInfo(name = "has_template") val hasTemplate: Boolean = false,
        val loading: Boolean = false,
        @ColumnInfo(name = "download_error") val downloadError: Boolean = false,
        @ColumnInfo(name = "next_actions") val nextActions: String? = null
)
