package de.rendavia.mticket.subscription;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.core.SubscriptionUiComponent;
import app.core.SubscriptionUseCases;

public final class MobilitySubscriptionModule_Companion_CreateSubscriptionUiComponentFactory implements Factory<SubscriptionUiComponent> {
    private final Provider<Context> contextProvider;
    private final Provider<SubscriptionUseCases> subscriptionUseCasesProvider;

    /**
     * Context comes first and use cases second; create follows the same order.
     */
    public MobilitySubscriptionModule_Companion_CreateSubscriptionUiComponentFactory(Provider<Context> provider, Provider<SubscriptionUseCases> provider2) {
        this.contextProvider = provider;
        this.subscriptionUseCasesProvider = provider2;
    }

    @Override
    public SubscriptionUiComponent get() {
        return createSubscriptionUiComponent(this.contextProvider.get(), this.subscriptionUseCasesProvider.get());
    }

    public static MobilitySubscriptionModule_Companion_CreateSubscriptionUiComponentFactory create(Provider<Context> provider, Provider<SubscriptionUseCases> provider2) {
        return new MobilitySubscriptionModule_Companion_CreateSubscriptionUiComponentFactory(provider, provider2);
    }

    /**
     * Delegates to the companion object's method and rejects a null result, so get() never hands
     * out a null component.
     */
    public static SubscriptionUiComponent createSubscriptionUiComponent(Context context, SubscriptionUseCases subscriptionUseCases) {
        SubscriptionUiComponent subscriptionUiComponent = MobilitySubscriptionModule.Companion.createSubscriptionUiComponent(context, subscriptionUseCases);
        Preconditions.checkNotNull(subscriptionUiComponent);
        return subscriptionUiComponent;
    }
}
