/*
 * Has two package-private fields and no constructor or method that sets them.
 */
package de.rendavia.mticket.buyticket.dashboard.topseller;

import de.rendavia.mticket.utils.CoDispatchers;

public class TopSellerRepositoryWrapperImpl {
    CoDispatchers coDispatchers;
    TopSellerRepository topSellerRepository;
}
