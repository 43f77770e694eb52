/*
 * Keeps the resource repository wrapper and drawable wrapper it is built with in final fields
 * visible within the package; MobileShopSubscriptionUseCases holds one.
 */
package de.rendavia.mticket.subscription;

import de.rendavia.mticket.helper.CoilDrawableWrapper;
import de.rendavia.mticket.services.resources.ResourceRepositoryWrapper;

public class PaymentMethodAppearanceMapper {
    final ResourceRepositoryWrapper resourceRepositoryWrapper;
    final CoilDrawableWrapper coilDrawableWrapper;

    public PaymentMethodAppearanceMapper(ResourceRepositoryWrapper resourceRepositoryWrapper, CoilDrawableWrapper coilDrawableWrapper) {
        this.resourceRepositoryWrapper = resourceRepositoryWrapper;
        this.coilDrawableWrapper = coilDrawableWrapper;
    }
}
