/*
 * Implements TopSellerRepository, which declares nothing, by holding the DAO its constructor
 * receives.
 */
package de.rendavia.mticket.buyticket.dashboard.topseller;

import de.rendavia.mticket.peer.product.TopSellerDao;

public class TopSellerRepositoryImpl implements TopSellerRepository {
    final TopSellerDao dao;

    public TopSellerRepositoryImpl(TopSellerDao dao) {
        this.dao = dao;
    }
}
