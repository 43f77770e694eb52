/*
 * Pairs an organization id with a product id. As a data class it compares by both values. It can
 * be built from the service DTO and written to JSON with Gson.
 */
package de.rendavia.mticket.model.product

import de.rendavia.mobileservice.product.dto.ProductIdentifierDto
import de.rendavia.mticket.common.GsonUtils

/**
 * Identifies a product of the ticket shop: the organization that sells it and its id there.
 */
data class ProductIdentifier(
        val organizationId: Long,
        val productId: Long
) {
    /** This identifier as Gson writes it; Gson reads it back into an equal identifier. */
    val serializedJsonString: String
        get() = GsonUtils.getGson().toJson(this)

    /**
     * Because the companion is named CREATOR, Java reaches the mapper as
     * ProductIdentifier.CREATOR.fromDto(dto).
     */
    companion object CREATOR {
        fun fromDto(dto: ProductIdentifierDto): ProductIdentifier =
                ProductIdentifier(dto.organizationId, dto.productId)
    }
}
