/*
 * Supplies FillCategoryTreeWithProductsUseCaseImpl objects through Dagger's Factory interface. get
 * asks the category repository, product repository and network time utility providers for their
 * current values. It then passes them to newInstance, which calls the use case constructor.
 * Nothing is cached, so every get call returns a new use case.
 */
package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.buyticket.category.CategoryRepository;
import de.rendavia.mticket.buyticket.product.ProductRepository;
import de.rendavia.mticket.common.NetworkTimeUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FillCategoryTreeWithProductsUseCaseImpl_Factory implements Factory<FillCategoryTreeWithProductsUseCaseImpl> {
    /**
     * Fields are declared in a different order from the constructor. The constructor, create and
     * newInstance all use the order category repository, product repository, network time
     * utilities.
     */
    private final Provider<CategoryRepository> categoryRepositoryProvider;
    private final Provider<NetworkTimeUtils> networkTimeUtilsProvider;
    private final Provider<ProductRepository> productRepositoryProvider;

    /**
     * Keeps the providers without resolving them, so creating the factory triggers no repository
     * lookup.
     */
    public FillCategoryTreeWithProductsUseCaseImpl_Factory(Provider<CategoryRepository> categoryRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<NetworkTimeUtils> networkTimeUtilsProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.networkTimeUtilsProvider = networkTimeUtilsProvider;
    }

    public static FillCategoryTreeWithProductsUseCaseImpl_Factory create(Provider<CategoryRepository> categoryRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<NetworkTimeUtils> networkTimeUtilsProvider) {
        return new FillCategoryTreeWithProductsUseCaseImpl_Factory(categoryRepositoryProvider, productRepositoryProvider, networkTimeUtilsProvider);
    }

    /**
     * Builds the use case from ready values without providers; arguments pass to the constructor
     * unchanged.
     */
    public static FillCategoryTreeWithProductsUseCaseImpl newInstance(CategoryRepository categoryRepository, ProductRepository productRepository, NetworkTimeUtils networkTimeUtils) {
        return new FillCategoryTreeWithProductsUseCaseImpl(categoryRepository, productRepository, networkTimeUtils);
    }

    /**
     * All three providers are resolved before the constructor runs. A provider that throws
     * therefore leaves no partially built use case.
     */
    @Override
    public FillCategoryTreeWithProductsUseCaseImpl get() {
        return newInstance(this.categoryRepositoryProvider.get(), this.productRepositoryProvider.get(), this.networkTimeUtilsProvider.get());
    }
}
