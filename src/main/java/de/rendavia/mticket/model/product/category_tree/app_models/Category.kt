/*
 * Category copies name and description from constructor parameters into read-only properties and
 * compares by reference. The two identifier classes are data classes and compare by value.
 */
package de.rendavia.mticket.model.product.category_tree.app_models

class Category(
        val identifier: CategoryIdentifier,
        categoryName: String,
        categoryDescription: String?,
        val resourceIdentifier: ResourceIdentifier
) {
    val name: String = categoryName
    val description: String? = categoryDescription
}

data class CategoryIdentifier(val serial: Long, val type: String?)

data class ResourceIdentifier(val type: String?, val resourceName: String?)
