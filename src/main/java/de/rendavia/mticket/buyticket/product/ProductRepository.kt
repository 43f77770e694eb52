package de.rendavia.mticket.buyticket.product

import de.rendavia.mticket.model.product.BaseProduct

/** The shop's products, as stored after a manifest sync. */
interface ProductRepository {
    /** Reads the stored products; blocks, so not on the main thread. */
    fun getProducts(): List<BaseProduct>
}
