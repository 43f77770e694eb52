/*
 * Converts decoded tree DTOs into domain tree nodes recursively. The JvmName annotation makes Java
 * see these top-level functions in the class CategoryRepositoryImplKt.
 */
@file:JvmName("CategoryRepositoryImplKt")

package de.rendavia.mticket.buyticket.category

import de.rendavia.mobileservice.product.dto.TreeNodeDto
import de.rendavia.mticket.model.product.ProductIdentifier
import de.rendavia.mticket.model.product.category_tree.CategoryTreeNode
import de.rendavia.mticket.model.product.category_tree.ProductTreeNode
import de.rendavia.mticket.model.product.category_tree.TreeNode
import de.rendavia.mticket.model.product.category_tree.app_models.Category
import de.rendavia.mticket.model.product.category_tree.app_models.CategoryIdentifier
import de.rendavia.mticket.model.product.category_tree.app_models.ResourceIdentifier

/**
 * Product DTOs become leaf nodes. Category DTOs become category nodes whose items are the
 * recursively mapped children, so the recursion goes as deep as the tree.
 */
internal fun TreeNodeDto.toModel(): TreeNode {
    // For categories, a ResourceIdentifier is built even when the DTO has none, and then holds a
    // null type and name. The children are assigned after construction, inside also.
    return when (this) {
        is TreeNodeDto.ProductTreeNodeDto -> ProductTreeNode(
                productIdentifier = ProductIdentifier.CREATOR.fromDto(productIdentifier)
        )
        is TreeNodeDto.CategoryTreeNodeDto -> CategoryTreeNode(
                category = Category(
                        identifier = CategoryIdentifier(
                                serial = categoryIdentifier.id,
                                type = categoryIdentifier.type,
                        ),
                        categoryName = categoryName,
                        categoryDescription = categoryDescription,
                        resourceIdentifier = ResourceIdentifier(
                                type = resourceIdentifier?.type,
                                resourceName = resourceIdentifier?.path,
                        )
                )
        ).also { node ->
            node.items = items.map(TreeNodeDto::toModel)
        }
    }
}
