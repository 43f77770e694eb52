package de.rendavia.mticket.subscription;

import de.rendavia.mticket.helper.CoilDrawableWrapper;
import de.rendavia.mticket.session.MobileShopSession;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.SubscriptionRequestHandler;
import app.core.TimeSource;

/**
 * Each get() resolves all six providers and builds a new use-case object.
 */
public final class MobileShopSubscriptionUseCases_Factory implements Factory<MobileShopSubscriptionUseCases> {
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<SubscriptionRequestHandler> requestHandlerProvider;
    private final Provider<CoilDrawableWrapper> imageRequesterProvider;
    private final Provider<PaymentMethodAppearanceMapper> paymentMethodMapperProvider;
    private final Provider<TimeSource> timeProvider;
    private final Provider<MobileShopSession> mobileShopSessionProvider;

    /**
     * The argument order must match create and newInstance: scope, request handler, image
     * requester, payment mapper, time source, session. Swapping two providers of the same type
     * would compile but wire them wrongly.
     */
    public MobileShopSubscriptionUseCases_Factory(Provider<CoroutineScope> provider, Provider<SubscriptionRequestHandler> provider2, Provider<CoilDrawableWrapper> provider3, Provider<PaymentMethodAppearanceMapper> provider4, Provider<TimeSource> provider5, Provider<MobileShopSession> provider6) {
        this.scopeProvider = provider;
        this.requestHandlerProvider = provider2;
        this.imageRequesterProvider = provider3;
        this.paymentMethodMapperProvider = provider4;
        this.timeProvider = provider5;
        this.mobileShopSessionProvider = provider6;
    }

    @Override
    public MobileShopSubscriptionUseCases get() {
        // Providers are resolved in constructor-argument order on every call.
        return newInstance(this.scopeProvider.get(), this.requestHandlerProvider.get(), this.imageRequesterProvider.get(), this.paymentMethodMapperProvider.get(), this.timeProvider.get(), this.mobileShopSessionProvider.get());
    }

    public static MobileShopSubscriptionUseCases_Factory create(Provider<CoroutineScope> provider, Provider<SubscriptionRequestHandler> provider2, Provider<CoilDrawableWrapper> provider3, Provider<PaymentMethodAppearanceMapper> provider4, Provider<TimeSource> provider5, Provider<MobileShopSession> provider6) {
        return new MobileShopSubscriptionUseCases_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static MobileShopSubscriptionUseCases newInstance(CoroutineScope coroutineScope, SubscriptionRequestHandler requestHandler, CoilDrawableWrapper coilDrawableWrapper, PaymentMethodAppearanceMapper paymentMethodAppearanceMapper, TimeSource timeSource, MobileShopSession mobileShopSession) {
        return new MobileShopSubscriptionUseCases(coroutineScope, requestHandler, coilDrawableWrapper, paymentMethodAppearanceMapper, timeSource, mobileShopSession);
    }
}
