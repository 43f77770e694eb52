package de.rendavia.mticket.model.credit

import de.rendavia.mticket.model.product.ProductIdentifier

/**
 * A credit the customer holds for a product, with the text the shop shows for it.
 */
data class CreditInfo(
        val databaseId: Long,
        val productIdentifier: ProductIdentifier,
        val name: String?,
        val description: String?,
        val creditText: String?
)
