/*
 * Serves ProductRepository from the BaseProductDao: getProducts returns the DAO's getAll result
 * directly.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.common.NetworkTimeUtils;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.BaseProductDao;

import java.util.List;

public class ProductRepositoryImpl implements ProductRepository {
    final BaseProductDao dao;
    final NetworkTimeUtils networkTimeUtils;

    public ProductRepositoryImpl(BaseProductDao dao, NetworkTimeUtils networkTimeUtils) {
        this.dao = dao;
        this.networkTimeUtils = networkTimeUtils;
    }

    @Override
    public List<BaseProduct> getProducts() {
        // No filtering, sorting or copying happens here; the caller gets the DAO's list as is, on
        // the calling thread.
        return dao.getAll();
    }
}
