/*
 * Implements ProductPresetRepository and keeps the ProductPresetDao handed to its constructor for
 * its whole lifetime.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.peer.product.ProductPresetDao;

public class ProductPresetRepositoryImpl implements ProductPresetRepository {
    final ProductPresetDao productPresetDao;

    public ProductPresetRepositoryImpl(ProductPresetDao productPresetDao) {
        this.productPresetDao = productPresetDao;
    }
}
