/*
 * Extends the sealed TreeNode as the product kind of node. Its identifier is fixed at
 * construction, while baseProduct may change.
 */
package de.rendavia.mticket.model.product.category_tree

import de.rendavia.mticket.model.product.BaseProduct
import de.rendavia.mticket.model.product.ProductIdentifier

/**
 * A product leaf; baseProduct is filled in once the matching product is known.
 */
class ProductTreeNode(val productIdentifier: ProductIdentifier) : TreeNode() {
    var baseProduct: BaseProduct? = null
}
