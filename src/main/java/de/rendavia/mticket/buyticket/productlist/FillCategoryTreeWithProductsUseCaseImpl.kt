/*
 * Joins the category tree with the stored products. For each tree the category repository emits,
 * all products are read and indexed by identifier, then written into the tree's product nodes. The
 * same tree is then passed on.
 */
package de.rendavia.mticket.buyticket.productlist

import de.rendavia.mticket.buyticket.category.CategoryRepository
import de.rendavia.mticket.buyticket.product.ProductRepository
import de.rendavia.mticket.common.NetworkTimeUtils
import de.rendavia.mticket.model.product.category_tree.CategoryTreeNode
import de.rendavia.mticket.model.product.category_tree.ProductTreeNode
import de.rendavia.mticket.model.product.category_tree.TreeNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class FillCategoryTreeWithProductsUseCaseImpl(
        val categoryRepository: CategoryRepository,
        val productRepository: ProductRepository,
        val networkTimeUtils: NetworkTimeUtils
) : FillCategoryTreeWithProductsUseCase {

    override fun invoke(): Flow<List<TreeNode>> = categoryRepository.categoryList.map { tree ->
        val products = productRepository.getProducts().associateBy { it.identifier }
        fun fill(nodes: List<TreeNode>): Unit = nodes.forEach { node ->
            when (node) {
                is ProductTreeNode -> node.baseProduct = products[node.productIdentifier]
                is CategoryTreeNode -> fill(node.items)
            }
        }
        // Nodes are changed in place, and the emitted list is the same object the repository gave.
        tree.also(::fill)
    }.flowOn(Dispatchers.IO)
}
