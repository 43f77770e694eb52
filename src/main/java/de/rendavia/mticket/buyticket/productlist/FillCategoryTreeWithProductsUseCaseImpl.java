package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.buyticket.category.CategoryRepository;
import de.rendavia.mticket.buyticket.product.ProductRepository;
import de.rendavia.mticket.common.NetworkTimeUtils;

public class FillCategoryTreeWithProductsUseCaseImpl implements FillCategoryTreeWithProductsUseCase {
    final CategoryRepository categoryRepository;
    final ProductRepository productRepository;
    final NetworkTimeUtils networkTimeUtils;

    public FillCategoryTreeWithProductsUseCaseImpl(CategoryRepository categoryRepository, ProductRepository productRepository, NetworkTimeUtils networkTimeUtils) {
        this.categoryRepository = categoryRepository;
        this.productRepository = productRepository;
        this.networkTimeUtils = networkTimeUtils;
    }
}
