/*
 * Builds MobileShopSubscriptionUseCases for Dagger from six collaborators. These are a coroutine
 * scope, a subscription request handler, an image requester, a payment-method appearance mapper, a
 * time source and the mobile shop session. Each get() reads every provider once and passes the
 * values on in constructor order. No instance is cached here, so any reuse depends on how the
 * providers themselves are scoped.
 */
package de.rendavia.mticket.subscription;

import de.rendavia.mticket.helper.CoilDrawableWrapper;
import de.rendavia.mticket.session.MobileShopSession;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.SubscriptionRequestHandler;
import app.core.TimeSource;

public final class MobileShopSubscriptionUseCases_Factory implements Factory<MobileShopSubscriptionUseCases> {
    /**
     * Each field holds a provider, not a value, so what get() receives is decided at call time by
     * the supplying graph.
     */
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<SubscriptionRequestHandler> requestHandlerProvider;
    private final Provider<CoilDrawableWrapper> imageRequesterProvider;
    private final Provider<PaymentMethodAppearanceMapper> paymentMethodMapperProvider;
    private final Provider<TimeSource> timeProvider;
    private final Provider<MobileShopSession> mobileShopSessionProvider;

    public MobileShopSubscriptionUseCases_Factory(Provider<CoroutineScope> scopeProvider, Provider<SubscriptionRequestHandler> requestHandlerProvider, Provider<CoilDrawableWrapper> imageRequesterProvider, Provider<PaymentMethodAppearanceMapper> paymentMethodMapperProvider, Provider<TimeSource> timeProvider, Provider<MobileShopSession> mobileShopSessionProvider) {
        this.scopeProvider = scopeProvider;
        this.requestHandlerProvider = requestHandlerProvider;
        this.imageRequesterProvider = imageRequesterProvider;
        this.paymentMethodMapperProvider = paymentMethodMapperProvider;
        this.timeProvider = timeProvider;
        this.mobileShopSessionProvider = mobileShopSessionProvider;
    }

    @Override
    public MobileShopSubscriptionUseCases get() {
        // Argument order must match newInstance exactly: scope, handler, image requester, mapper,
        // time source, session. Reordering two of them would fail to compile because their types
        // differ.
        return newInstance(this.scopeProvider.get(), this.requestHandlerProvider.get(), this.imageRequesterProvider.get(), this.paymentMethodMapperProvider.get(), this.timeProvider.get(), this.mobileShopSessionProvider.get());
    }

    /**
     * Creates only the factory; no dependency is read until get() is called.
     */
    public static MobileShopSubscriptionUseCases_Factory create(Provider<CoroutineScope> scopeProvider, Provider<SubscriptionRequestHandler> requestHandlerProvider, Provider<CoilDrawableWrapper> imageRequesterProvider, Provider<PaymentMethodAppearanceMapper> paymentMethodMapperProvider, Provider<TimeSource> timeProvider, Provider<MobileShopSession> mobileShopSessionProvider) {
        return new MobileShopSubscriptionUseCases_Factory(scopeProvider, requestHandlerProvider, imageRequesterProvider, paymentMethodMapperProvider, timeProvider, mobileShopSessionProvider);
    }

    /**
     * Direct construction path that bypasses providers, useful where all six values are already at
     * hand.
     */
    public static MobileShopSubscriptionUseCases newInstance(CoroutineScope coroutineScope, SubscriptionRequestHandler requestHandler, CoilDrawableWrapper coilDrawableWrapper, PaymentMethodAppearanceMapper paymentMethodAppearanceMapper, TimeSource timeSource, MobileShopSession mobileShopSession) {
        return new MobileShopSubscriptionUseCases(coroutineScope, requestHandler, coilDrawableWrapper, paymentMethodAppearanceMapper, timeSource, mobileShopSession);
    }
}
