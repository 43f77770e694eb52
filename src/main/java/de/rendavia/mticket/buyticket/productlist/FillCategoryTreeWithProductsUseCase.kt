/*
 * Declared as an invoke operator, so an instance is called like a function to get its flow.
 */
package de.rendavia.mticket.buyticket.productlist

import de.rendavia.mticket.model.product.category_tree.TreeNode
import kotlinx.coroutines.flow.Flow

interface FillCategoryTreeWithProductsUseCase {
    /** The category tree, each product node filled with its stored product; again on each change of the tree. */
    operator fun invoke(): Flow<List<TreeNode>>
}
