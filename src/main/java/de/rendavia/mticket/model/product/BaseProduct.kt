package de.rendavia.mticket.model.product

/**
 * A product as the shop lists it. The starting price is in the currency's minor unit (cents).
 */
data class BaseProduct(
        val identifier: ProductIdentifier,
        val ticketName: String?,
        val ticketDescription: String?,
        val startingPrice: Long? = null,
        val currency: String? = null
)
