/*
 * One callback for category navigation; ProductListViewModel implements it and ignores calls whose
 * category is null, so choosing a product never changes the level.
 */
package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.model.product.category_tree.app_models.Category;

/**
 * Told that the list goes down into a category, or (with productSelected) that a product was
 * chosen and the category is null.
 */
public interface CategoryLevelUpdateCallback {
    void updateCategoryLevel(Category category, boolean productSelected);
}
