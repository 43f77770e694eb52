/*
 * Supplies the subscription use cases the core code asks for, both built on the HTTP client of the
 * subscription request handler. Each getter makes a new instance per call, so callers share no
 * state through them.
 */
package de.rendavia.mticket.subscription;

import app.core.CancelSubscriptionUseCase;
import app.core.GetSubscriptionsUseCase;
import app.core.SubscriptionRequestHandler;
import app.core.SubscriptionUseCases;
import app.core.TimeSource;
import de.rendavia.mticket.helper.CoilDrawableWrapper;
import de.rendavia.mticket.session.MobileShopSession;
import kotlinx.coroutines.CoroutineScope;

public class MobileShopSubscriptionUseCases implements SubscriptionUseCases {
    final CoroutineScope coroutineScope;
    final SubscriptionRequestHandler requestHandler;
    final CoilDrawableWrapper coilDrawableWrapper;
    final PaymentMethodAppearanceMapper paymentMethodAppearanceMapper;
    final TimeSource timeSource;
    final MobileShopSession mobileShopSession;

    /**
     * Stores each collaborator unchanged in its final field.
     */
    public MobileShopSubscriptionUseCases(CoroutineScope coroutineScope, SubscriptionRequestHandler requestHandler, CoilDrawableWrapper coilDrawableWrapper, PaymentMethodAppearanceMapper paymentMethodAppearanceMapper, TimeSource timeSource, MobileShopSession mobileShopSession) {
        this.coroutineScope = coroutineScope;
        this.requestHandler = requestHandler;
        this.coilDrawableWrapper = coilDrawableWrapper;
        this.paymentMethodAppearanceMapper = paymentMethodAppearanceMapper;
        this.timeSource = timeSource;
        this.mobileShopSession = mobileShopSession;
    }

    @Override
    public GetSubscriptionsUseCase getSubscriptions() {
        // Whichever client the handler returns at this moment is the one the new use case gets.
        return new GetSubscriptionsUseCase(requestHandler.getHttpClient());
    }

    @Override
    public CancelSubscriptionUseCase cancelSubscription() {
        // Built the same way, on a client fetched afresh.
        return new CancelSubscriptionUseCase(requestHandler.getHttpClient());
    }
}
