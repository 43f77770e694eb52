package de.rendavia.mticket.buyticket.productlist;

public interface FillCategoryTreeWithProductsUseCase {
}
