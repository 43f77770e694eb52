package de.rendavia.mticket.model.credit

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the credit table; the product identifier is stored as its JSON string.
 */
@Entity(tableName = "credit")
data class CreditInfoEntity(
        @PrimaryKey val id: Long,
        @ColumnInfo(name = "product_identifier") val productIdentifier: String,
        val name: String?,
        val description: String?,
        @ColumnInfo(name = "credit_text") val creditText: String?
)
