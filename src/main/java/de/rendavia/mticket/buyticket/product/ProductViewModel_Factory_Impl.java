/*
 * Adapts ProductViewModel_Factory to the ProductViewModel.Factory interface: create forwards the
 * SavedStateHandle to the delegate's get. The static create wraps one adapter in an
 * InstanceFactory, whose get returns that same adapter object every time.
 */
package de.rendavia.mticket.buyticket.product;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ProductViewModel_Factory_Impl implements ProductViewModel.Factory {
    private final ProductViewModel_Factory delegateFactory;

    public ProductViewModel_Factory_Impl(ProductViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ProductViewModel create(SavedStateHandle savedStateHandle) {
        return this.delegateFactory.get(savedStateHandle);
    }

    public static Provider<ProductViewModel.Factory> create(ProductViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new ProductViewModel_Factory_Impl(delegateFactory));
    }
}
