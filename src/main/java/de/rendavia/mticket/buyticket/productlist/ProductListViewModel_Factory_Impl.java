/*
 * Adapts ProductListViewModel_Factory to the ProductListViewModel.Factory interface, so callers
 * that hold only a SavedStateHandle can obtain a view model.
 */
package de.rendavia.mticket.buyticket.productlist;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ProductListViewModel_Factory_Impl implements ProductListViewModel.Factory {
  private final ProductListViewModel_Factory delegateFactory;

  public ProductListViewModel_Factory_Impl(ProductListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductListViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Wraps one adapter in Dagger's InstanceFactory, a Provider that returns that same adapter on
   * every get.
   */
  public static Provider<ProductListViewModel.Factory> create(
      ProductListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductListViewModel_Factory_Impl(delegateFactory));
  }
}
