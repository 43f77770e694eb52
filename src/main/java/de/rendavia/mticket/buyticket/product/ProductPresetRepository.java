/*
 * An interface with no methods, implemented by ProductPresetRepositoryImpl.
 */
package de.rendavia.mticket.buyticket.product;

public interface ProductPresetRepository {
}
