/*
 * Fills the two injectable fields of a ProductRepositoryWrapperImpl that already exists, using
 * Dagger providers. injectMembers takes one value from each provider and hands it to the matching
 * static setter, which writes straight into the field. The setters are public static, so they can
 * also be called directly with ready-made objects.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.utils.CoDispatchers;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ProductRepositoryWrapperImpl_MembersInjector implements MembersInjector<ProductRepositoryWrapperImpl> {
    private final Provider<CoDispatchers> coDispatchersProvider;
    private final Provider<ProductRepository> productRepositoryProvider;

    public ProductRepositoryWrapperImpl_MembersInjector(Provider<CoDispatchers> coDispatchersProvider, Provider<ProductRepository> productRepositoryProvider) {
        this.coDispatchersProvider = coDispatchersProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    public static MembersInjector<ProductRepositoryWrapperImpl> create(Provider<CoDispatchers> coDispatchersProvider, Provider<ProductRepository> productRepositoryProvider) {
        return new ProductRepositoryWrapperImpl_MembersInjector(coDispatchersProvider, productRepositoryProvider);
    }

    /**
     * Calls get() on each provider once per call. Whether two wrapper instances share a dispatcher
     * or repository depends only on what those providers return. Dispatchers are set before the
     * repository.
     */
    public void injectMembers(ProductRepositoryWrapperImpl instance) {
        injectCoDispatchers(instance, this.coDispatchersProvider.get());
        injectProductRepository(instance, this.productRepositoryProvider.get());
    }

    /**
     * Plain field write with no null check; a null argument leaves the field null.
     */
    public static void injectCoDispatchers(ProductRepositoryWrapperImpl instance, CoDispatchers coDispatchers) {
        instance.coDispatchers = coDispatchers;
    }

    public static void injectProductRepository(ProductRepositoryWrapperImpl instance, ProductRepository productRepository) {
        instance.productRepository = productRepository;
    }
}
