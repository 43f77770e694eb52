/*
 * ProductListFragment implements it and opens a ProductFragment for any product chosen.
 */
package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.model.product.category_tree.ProductTreeNode;

/** Told which product of the list was chosen. */
public interface ProductClickCallback {
    void onProductClicked(ProductTreeNode productTreeNode);
}
