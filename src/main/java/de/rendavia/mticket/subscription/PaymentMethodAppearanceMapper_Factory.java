/*
 * Builds PaymentMethodAppearanceMapper for Dagger from a resource repository and an image
 * requester, read from their providers on each get(). Every call produces a new mapper.
 */
package de.rendavia.mticket.subscription;

import de.rendavia.mticket.helper.CoilDrawableWrapper;
import de.rendavia.mticket.services.resources.ResourceRepositoryWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentMethodAppearanceMapper_Factory implements Factory<PaymentMethodAppearanceMapper> {
    private final Provider<CoilDrawableWrapper> imageRequesterProvider;
    private final Provider<ResourceRepositoryWrapper> resourceRepositoryProvider;

    /**
     * Constructor order is resources first and images second, unlike the field declaration order;
     * get() and newInstance follow this same order.
     */
    public PaymentMethodAppearanceMapper_Factory(Provider<ResourceRepositoryWrapper> resourceRepositoryProvider, Provider<CoilDrawableWrapper> imageRequesterProvider) {
        this.resourceRepositoryProvider = resourceRepositoryProvider;
        this.imageRequesterProvider = imageRequesterProvider;
    }

    @Override
    public PaymentMethodAppearanceMapper get() {
        return newInstance(this.resourceRepositoryProvider.get(), this.imageRequesterProvider.get());
    }

    public static PaymentMethodAppearanceMapper_Factory create(Provider<ResourceRepositoryWrapper> resourceRepositoryProvider, Provider<CoilDrawableWrapper> imageRequesterProvider) {
        return new PaymentMethodAppearanceMapper_Factory(resourceRepositoryProvider, imageRequesterProvider);
    }

    /**
     * Direct construction path for callers that already hold both dependencies.
     */
    public static PaymentMethodAppearanceMapper newInstance(ResourceRepositoryWrapper resourceRepositoryWrapper, CoilDrawableWrapper coilDrawableWrapper) {
        return new PaymentMethodAppearanceMapper(resourceRepositoryWrapper, coilDrawableWrapper);
    }
}
