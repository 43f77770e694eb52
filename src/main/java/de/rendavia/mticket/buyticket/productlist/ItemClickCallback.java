/*
 * A single-method callback carrying the clicked TreeNode, usable as a Java lambda.
 */
package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.model.product.category_tree.TreeNode;

/** Told which node of the shown level was clicked. */
public interface ItemClickCallback {
    void onClick(TreeNode treeNode);
}
