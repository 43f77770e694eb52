/*
 * A category node of the tree whose child list starts empty and is replaced as a whole, not
 * edited.
 */
package de.rendavia.mticket.model.product.category_tree

import de.rendavia.mticket.model.product.category_tree.app_models.Category

class CategoryTreeNode(val category: Category) : TreeNode() {
    var items: List<TreeNode> = emptyList()
}
