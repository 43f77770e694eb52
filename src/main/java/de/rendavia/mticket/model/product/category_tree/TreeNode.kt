package de.rendavia.mticket.model.product.category_tree

/**
 * A node of the shop's category tree: a category with child nodes, or a product.
 */
sealed class TreeNode
