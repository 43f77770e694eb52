/*
 * Row types of the entitlements database. EntitlementMeta has one property per column of
 * entitlementMeta, and EntitlementContent holds the content row keyed by a meta id. Entitlement
 * pairs a meta with its content, or with null when there is none. Times are plain Long values.
 */
package de.talnolor.data.ticketing

import app.core.EntitlementObjectType
import app.core.EntitlementStatus
import app.core.LoadingState
import de.talnolor.spf.service.UsageClientMessage
import de.talnolor.ticketing.TicketOption

/** A row of the entitlementMeta table. */
data class EntitlementMeta(
    val id: String?,
    val sortingIndex: Int,
    val name: String?,
    val info: String?,
    val price: String?,
    val providerIconUrl: String?,
    val loadURL: String?,
    val errorURL: String?,
    val entitlementObjectType: EntitlementType?,
    val loadingState: LoadingState?,
    val httpStatus: Int,
    val purchasedAt: Long,
    val validFrom: Long,
    val validUntil: Long,
    val entitlementStatus: EntitlementStatus?,
    val bookingId: String?,
    val entitlementOptions: List<TicketOption>?,
    val displayState: UsageClientMessage?,
    val bookeeType: EntitlementObjectType?,
)

/** A row of the entitlementContent table: the content of the entitlement with that meta id. */
data class EntitlementContent(val entitlementId: String?, val value: String?)

/** An entitlement's meta with its content, null when none is stored. */
data class Entitlement(val meta: EntitlementMeta, val content: EntitlementContent?)

/**
 * The two kinds that EntitlementMeta.entitlementObjectType can hold.
 */
enum class EntitlementType { LIB, HTML }
