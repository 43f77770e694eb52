package de.rendavia.mticket.model.ticket

/** What every ticket's meta data has: the purchase it belongs to. */
open class BaseTicketMeta(val purchaseId: String)
