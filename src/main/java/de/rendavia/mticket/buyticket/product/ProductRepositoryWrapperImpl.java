/*
 * Holds CoDispatchers and a ProductRepository in mutable fields that start out null.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.utils.CoDispatchers;

public class ProductRepositoryWrapperImpl {
    CoDispatchers coDispatchers;
    ProductRepository productRepository;
}
