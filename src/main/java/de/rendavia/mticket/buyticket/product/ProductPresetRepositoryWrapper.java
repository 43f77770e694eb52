/*
 * Holds a ProductPresetRepository and CoDispatchers in mutable fields that start out null.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.utils.CoDispatchers;

public class ProductPresetRepositoryWrapper {
    ProductPresetRepository productPresetRepository;
    CoDispatchers coDispatchers;
}
