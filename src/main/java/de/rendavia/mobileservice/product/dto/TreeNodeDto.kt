/*
 * Decodes the shop's category tree with kotlinx polymorphism; the SerialNames "product" and
 * "category" are the values that pick each subclass. Categories nest through items, so the tree
 * can go to any depth, and a missing description, resource or items list decodes as null or empty.
 * The identifier classes hold ids, with optional text fields defaulting to null.
 */
package de.rendavia.mobileservice.product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The category tree as the shop's manifest sends it; "type" tells categories and products apart.
 */
@Serializable
sealed class TreeNodeDto {

    @Serializable
    @SerialName("product")
    data class ProductTreeNodeDto(
            @SerialName("product_identifier") val productIdentifier: ProductIdentifierDto
    ) : TreeNodeDto()

    @Serializable
    @SerialName("category")
    data class CategoryTreeNodeDto(
            @SerialName("category_identifier") val categoryIdentifier: CategoryIdentifierDto,
            @SerialName("category_name") val categoryName: String,
            @SerialName("category_description") val categoryDescription: String? = null,
            @SerialName("resource_identifier") val resourceIdentifier: ResourceIdentifierDto? = null,
            val items: List<TreeNodeDto> = emptyList()
    ) : TreeNodeDto()
}

@Serializable
data class ProductIdentifierDto(
        @SerialName("organization_id") val organizationId: Long,
        @SerialName("product_id") val productId: Long
)

@Serializable
data class CategoryIdentifierDto(val id: Long, val type: String? = null)

@Serializable
data class ResourceIdentifierDto(val type: String? = null, val path: String? = null)
